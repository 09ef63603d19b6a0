/*
 * Draws a five-cell nutrition label straight onto the canvas. Each setter writes one slot of three
 * parallel arrays (weight text, percentage text, colour code), indexed by the nutrient constants,
 * then calls invalidate so the next onDraw repaints. onMeasure asks for a default size and onDraw
 * splits the width evenly among the cells. One Paint and one RectF are reused for every shape and
 * text.
 */
package com.dalrodor.foodswitch.util.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalrodor.foodswitch.util.Constants;

/**
 * Traffic-light label: five cells side by side for energy, fat, saturates, sugars and salt. Each
 * cell shows its weight above its daily-intake percentage, on a fill chosen by its colour code
 * (Constants.COLOR_WHITE, COLOR_GREEN, COLOR_YELLOW, COLOR_RED; any other code is white). A weight
 * holding "_", such as "1500kJ_359kcal", is drawn on two lines split there. Cells show "-" until
 * set.
 */
public class TrafficLight extends View {

    private static final int ENERGY = 0;
    private static final int FAT = 1;
    private static final int SATURATES = 2;
    private static final int SUGARS = 3;
    private static final int SALT = 4;
    private static final int CL_DARK = Color.rgb(64, 64, 65);
    private static final int CL_FRAME = Color.rgb(140, 140, 140);

    private String[] weights = { "-", "-", "-", "-", "-" };
    private String[] values = { "-", "-", "-", "-", "-" };
    /**
     * Every slot starts at 0 until its colour setter runs, so an unset cell is drawn with whatever
     * fill fillColor gives for code 0.
     */
    private int[] colors = new int[5];
    /**
     * Kept as fields so each draw pass reuses them instead of creating a Paint and a RectF per
     * cell.
     */
    private Paint vPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF vCell = new RectF();

    public TrafficLight(Context context) {
        super(context);
    }

    public TrafficLight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the width it is given (300dp when free to choose) and a height of 72dp plus padding,
     * unless the layout fixes either.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the wish under an unspecified spec, caps it under at-most, and takes
        // the given size under exactly. At density 2 and no padding the wish is 600 by 144 px.
        int w = resolveSize(getPaddingLeft() + getPaddingRight() + (int) (300 * density), widthMeasureSpec);
        int h = resolveSize(getPaddingTop() + getPaddingBottom() + (int) (72 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float gap = 4 * density;
        float top = getPaddingTop();
        // Four gaps sit between five cells. At 600 px wide and density 2: (600 - 4 * 8) / 5 =
        // 113.6 px per cell.
        float wCell = (getWidth() - getPaddingLeft() - getPaddingRight() - 4 * gap) / 5;
        float hCell = getHeight() - getPaddingBottom() - top;
        float textSize = 11 * density;

        vPaint.setTextAlign(Paint.Align.CENTER);
        vPaint.setStrokeWidth(density);
        for (int i = 0; i < 5; i++) {
            // For cell 2 in that example, left = 2 * (113.6 + 8) = 243.2.
            float left = getPaddingLeft() + i * (wCell + gap);
            vCell.set(left, top, left + wCell, top + hCell);
            vPaint.setStyle(Paint.Style.FILL);
            vPaint.setColor(fillColor(colors[i]));
            canvas.drawRoundRect(vCell, 4 * density, 4 * density, vPaint);
            // The frame is stroked after the fill so its outline is not covered.
            vPaint.setStyle(Paint.Style.STROKE);
            vPaint.setColor(CL_FRAME);
            canvas.drawRoundRect(vCell, 4 * density, 4 * density, vPaint);

            // Weight lines centred on the upper half, the percentage larger below them.
            vPaint.setStyle(Paint.Style.FILL);
            // Green and red fills take white text; every other code takes the dark grey.
            vPaint.setColor(colors[i] == Constants.COLOR_GREEN || colors[i] == Constants.COLOR_RED
                    ? Color.WHITE : CL_DARK);
            // Resets the bold and size left over from the previous cell's percentage.
            vPaint.setFakeBoldText(false);
            vPaint.setTextSize(textSize);
            String[] lines = weights[i].split("_");
            // Centres the line block near 35% of the height, moving up 0.6 text sizes per extra
            // line. With hCell 144 and text 22: one line sits at 50.4 + 7.3 = 57.7; two lines at
            // 37.2 + 7.3 = 44.5 and then 70.9.
            float y = top + hCell * 0.35f - (lines.length - 1) * textSize * 0.6f + textSize / 3;
            for (String line : lines) {
                canvas.drawText(line, vCell.centerX(), y, vPaint);
                y += textSize * 1.2f;
            }
            vPaint.setFakeBoldText(true);
            vPaint.setTextSize(textSize * 1.3f);
            // The percentage baseline sits at 82% of the cell height, 1.3 times the weight text
            // size.
            canvas.drawText(values[i], vCell.centerX(), top + hCell * 0.82f, vPaint);
        }
    }

    /**
     * Maps a colour code to its fill colour.
     */
    private int fillColor(int code) {
        switch (code) {
            case Constants.COLOR_GREEN:
                return Color.rgb(0, 150, 64);
            case Constants.COLOR_YELLOW:
                return Color.rgb(255, 176, 0);
            case Constants.COLOR_RED:
                return Color.rgb(216, 30, 5);
            default:
                return Color.WHITE;
        }
    }

    /**
     * This and every setter below changes only its own slot and asks for a redraw; the text is
     * used as given.
     */
    public void setEnergyWeight(String text) {
        weights[ENERGY] = text;
        invalidate();
    }

    public void setEnergyValue(String text) {
        values[ENERGY] = text;
        invalidate();
    }

    public void setEnergyColor(int color) {
        colors[ENERGY] = color;
        invalidate();
    }

    public void setFatWeight(String text) {
        weights[FAT] = text;
        invalidate();
    }

    public void setFatValue(String text) {
        values[FAT] = text;
        invalidate();
    }

    public void setFatColor(int color) {
        colors[FAT] = color;
        invalidate();
    }

    public void setSaturatesWeight(String text) {
        weights[SATURATES] = text;
        invalidate();
    }

    public void setSaturatesValue(String text) {
        values[SATURATES] = text;
        invalidate();
    }

    public void setSaturatesColor(int color) {
        colors[SATURATES] = color;
        invalidate();
    }

    public void setSugarsWeight(String text) {
        weights[SUGARS] = text;
        invalidate();
    }

    public void setSugarsValue(String text) {
        values[SUGARS] = text;
        invalidate();
    }

    public void setSugarsColor(int color) {
        colors[SUGARS] = color;
        invalidate();
    }

    public void setSaltWeight(String text) {
        weights[SALT] = text;
        invalidate();
    }

    public void setSaltValue(String text) {
        values[SALT] = text;
        invalidate();
    }

    /**
     * A code other than green, yellow or red gives this cell a white fill with dark text.
     */
    public void setSaltColor(int color) {
        colors[SALT] = color;
        invalidate();
    }
}
