/*
 * Custom Android view that draws a rating panel: a circle holding a gauge arc and star icons, and
 * a rounded box to its right with four captioned value cells and a "per" caption. onMeasure sets
 * the height from the width and computes the circle and box rectangles. onDraw draws everything
 * from those rectangles, the rating and the texts. The public setters clamp or store new values
 * and call invalidate, so the next onDraw picks them up. vFrame and vArcOut are measured bounds
 * that onDraw also reuses as scratch rectangles, so the order of steps in onDraw matters.
 */
package com.dalrodor.foodswitch.util.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.dalrodor.foodswitch.R;

public class StarRating extends View {
    private static final int CL_WHITE = Color.WHITE;
    /**
     * Dark grey, not pure black. It is used for outlines, the filled gauge and the value texts.
     */
    private static final int CL_BLACK = Color.rgb(64, 64, 65);
    /**
     * Display density, stored by onMeasure and multiplied into every text size in onDraw. It stays
     * 1.0 until the first measure.
     */
    private float scaleText = 1.0f;
    /**
     * onMeasure sets this to the padded outer frame, but onDraw overwrites it with the cell panel
     * and then each cell. After a draw it holds the last cell, not the frame.
     */
    private RectF vFrame = new RectF();
    private RectF vCircle = new RectF();
    private RectF vRectContent = new RectF();
    /**
     * onDraw first uses this for the white inner box, then for the gauge bounds. The star
     * placement at the end reads it as the gauge bounds.
     */
    private RectF vArcOut = new RectF();
    /**
     * Static, and reassigned by init for every instance. onDraw loads its drawables through it.
     */
    private static Resources res = null;
    Typeface fontCondensedBold, fontBold;

    /**
     * Returns a BitmapDrawable's own bitmap as is. Any other drawable is painted into a new
     * ARGB_8888 bitmap of its intrinsic size, which must be positive because createBitmap rejects
     * non-positive sizes.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable would not know where to paint, so it is stretched over the
        // whole new bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private int widthFrameLine = 2;
    private Paint vPaint = new Paint();
    /**
     * Kept in 0..5 by setHealthStar. It controls how much of the 250° gauge is filled.
     */
    private float healthRating = 5.0f;
    /**
     * Field initializers run after the super constructor, so getContext() is already valid here.
     * Index 0 must contain "_" because onDraw splits it into two lines.
     */
    private String valueCell[] = {
            getContext().getString(R.string.value_cell_zero),
            getContext().getString(R.string.value_cell_one),
            getContext().getString(R.string.value_cell_two),
            getContext().getString(R.string.value_cell_three)
    };
    private String valuePer = getContext().getString(R.string.per100)+ getContext().getString(R.string.g);
    /**
     * Scratch bitmap that onDraw reassigns for each drawable it loads.
     */
    Bitmap frameCellDrawable;
    private Context mContext = null;
    public StarRating(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StarRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StarRating(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, 0);
    }

    /**
     * Stores the resources and context, then loads the two typefaces from assets. onDraw switches
     * between them.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        res = getResources();
        mContext = context;
        fontCondensedBold = Typeface.createFromAsset(context.getAssets(), "fonts/roboto_condensed_regular.ttf");
        fontBold = Typeface.createFromAsset(mContext.getAssets(), "fonts/roboto_regular.ttf");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //get scale density display
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        this.scaleText = metrics.density;

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        int minw = paddingLeft + getPaddingRight() + getSuggestedMinimumWidth();
        // Uses the spec size whatever its mode, never going below padding plus the suggested
        // minimum.
        int w = Math.max(minw, MeasureSpec.getSize(widthMeasureSpec));

        // Height follows the width, e.g. w=300 with no padding gives h=100.
        int h = paddingTop + w/3 + getPaddingBottom();

        vFrame.set(paddingLeft, paddingTop, w - getPaddingRight(), h-getPaddingBottom());

        //setFrame
        vCircle.set(paddingLeft + widthFrameLine, paddingTop + widthFrameLine,
                h-getPaddingBottom()-widthFrameLine, h-getPaddingBottom()-widthFrameLine);
        // With no padding and h=100, vCircle (set above) is (2,2,98,98), 96 wide. hRect≈41.3, so
        // the content box is ≈82.6 tall, centred on the circle and running from its centre to the
        // right edge.
        float hRect = (float) (vCircle.height()/2.325581);
        vRectContent.set(vCircle.centerX(), vCircle.centerY()-hRect,
                w - getPaddingRight()-widthFrameLine, vCircle.centerY()+hRect);

        setMeasuredDimension(w, h);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
//**************** Draw Frame ************************************//
        //draw frame by colorBlack
        vPaint.setColor(CL_BLACK);
        vPaint.setStyle(Paint.Style.STROKE);
        vPaint.setStrokeWidth(widthFrameLine);
        vPaint.setAntiAlias(true);

        // The circle outline is drawn before the box, and the white fill below then covers the box
        // outline's left part inside the circle. This makes the box appear to come out of the
        // circle.
        canvas.drawOval(vCircle, vPaint);
        canvas.drawRoundRect(vRectContent, 5, 5, vPaint);

//********** draw center Circle and rectangle **************************//
        vPaint.setTypeface(fontBold);
        // draw center circle with colorWhite
        vPaint.setColor(CL_WHITE);
        vPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(vCircle.centerX(), vCircle.centerY(), vCircle.width()/2-widthFrameLine, vPaint);

        //draw round rectangle inner border circle
        vArcOut.set(vRectContent.left + widthFrameLine, vRectContent.top + widthFrameLine,
                vRectContent.left + vRectContent.width() - widthFrameLine/2,
                vRectContent.top + vRectContent.height() - widthFrameLine/2);
        canvas.drawRoundRect(vArcOut, 5, 5, vPaint);

        vPaint.setStyle(Paint.Style.STROKE);
        vPaint.setColor(CL_BLACK);
        // Gauge bounds: a centred square two thirds of the circle's width, e.g. 64 for a 96
        // circle.
        vArcOut.set(vCircle.centerX() - vCircle.width()/3, vCircle.centerY() - vCircle.height()/3,
                vCircle.centerX() + vCircle.width()/3, vCircle.centerY() + vCircle.height()/3);
        vPaint.setStrokeWidth(vCircle.width()/4 - 2);
        // A thick black arc from 145° clockwise over 250°, ending at 35°. The slightly thinner
        // white arc drawn next leaves only a black outline track.
        canvas.drawArc(vArcOut, 145, 250, false, vPaint);

        vPaint.setColor(CL_WHITE);
        vPaint.setStrokeWidth(vCircle.width()/4-6);
        canvas.drawArc(vArcOut, 147, 246, false, vPaint);

        vPaint.setColor(CL_BLACK);
        vPaint.setStrokeWidth(vCircle.width()/4 - 2);

        //draw inner circle with arc
        int i;
        // One 52° segment for each whole unit below the rating, starting at 145+(i-1)*50. Each
        // segment overlaps the next by 2°.
        for (i=1; i<healthRating; ) {
            canvas.drawArc(vArcOut, i*50+(147-2) - 50, 52, false, vPaint);
            i = i + 1;
        }
        // The remainder segment. For rating 3.5 the loop draws starts 145, 195 and 245, leaves
        // i=4, and this draws from 295 over 25°. For 5.0 it draws 345 over 50°; for 0 it draws 145
        // over 0°.
        canvas.drawArc(vArcOut, (i-1)*50+147-2, 50*(healthRating-i+1), false, vPaint);

        vPaint.setStrokeWidth(1);
        vPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        vPaint.setTextSize(22*scaleText);
        vPaint.setTextAlign(Paint.Align.CENTER);
        // Float.toString prints e.g. "3.5" or "5.0". CENTER alignment centres it on the circle.
        canvas.drawText(Float.toString(healthRating), vCircle.centerX(),
                vCircle.centerY()+vCircle.width()/8, vPaint);
        vPaint.setTextSize(11*scaleText);
        vPaint.setTypeface(fontCondensedBold);
        canvas.drawText(getContext().getString(R.string.health_star), vCircle.centerX(),
                vCircle.centerY()+vCircle.width()/4+vCircle.width()/24, vPaint);
        canvas.drawText(getContext().getString(R.string.rating), vCircle.centerX(),
                vCircle.centerY()+vCircle.width()/4+(vCircle.width()/24)+(vCircle.width()/12)+1, vPaint);

        //******* draw rectangle energy ************//
			/*left float position*/
        float cellsLeft = vCircle.centerX() + vCircle.width()/2 + 4;
        // The cell panel starts 4px right of the circle. Its right edge works out to
        // vRectContent.right-10, and it covers about 75.6% of the box height from 10px below its
        // top.
        this.vFrame.set(cellsLeft, vRectContent.top + 10, vCircle.centerX() + vRectContent.width() - 10,
                vRectContent.top+ vRectContent.height()*0.755952f);

        // Reloaded and rescaled on every draw. getResizedBitmap takes height before width.
        frameCellDrawable = drawableToBitmap(res.getDrawable(R.drawable.star_rating_cell_frame));
        canvas.drawBitmap(getResizedBitmap(frameCellDrawable, this.vFrame.height(), vFrame.width()), null, this.vFrame, vPaint);

        float textSizeCaption = 11*scaleText;
        // The panel size is captured before vFrame is overwritten. All later cell and text
        // positions use these copies.
        float hCell = this.vFrame.height();
        float wCell = this.vFrame.width();
        // Every argument reads the panel rectangle before set replaces it. Cell 1 therefore spans
        // from panel.left+4 to panel.left+wCell/4-3, and is 0.65 of the panel height starting 4px
        // down.
        this.vFrame.set(this.vFrame.left + 4, this.vFrame.top + 4, this.vFrame.left + wCell/4 - 3,
                this.vFrame.top + this.vFrame.height()*0.650000f+4);

        frameCellDrawable = drawableToBitmap(res.getDrawable(R.drawable.star_rating_cell_1));
        // One scaled bitmap serves all four cells, and drawBitmap stretches it to each destination
        // rectangle.
        Bitmap ceil_bg = getResizedBitmap(frameCellDrawable, this.vFrame.height(), this.vFrame.width());
        canvas.drawBitmap(ceil_bg, null, this.vFrame, vPaint);

        //set frame for cell 2
        this.vFrame.set(cellsLeft + wCell/4 + 3, this.vFrame.top, cellsLeft + wCell*2/4 - 4,
                this.vFrame.top + this.vFrame.height());
        // Cells 2–4 take top and height from the previous cell, so they share one band. Each
        // starts 3px past its quarter boundary, with right insets of 4, 5 and 6.
        canvas.drawBitmap(ceil_bg, null, this.vFrame, vPaint);

        //set frame for cell 3
        this.vFrame.set(cellsLeft + wCell*2/4 + 3, this.vFrame.top, cellsLeft + wCell*3/4 - 5,
                this.vFrame.top + this.vFrame.height());
        canvas.drawBitmap(ceil_bg, null, this.vFrame, vPaint);

        //set frame for cell 4
        this.vFrame.set(cellsLeft + wCell*3/4 + 3, this.vFrame.top, cellsLeft + wCell - 6,
                this.vFrame.top + this.vFrame.height());
        canvas.drawBitmap(ceil_bg, null, this.vFrame, vPaint);

        //drawCaption for cell
        vPaint.setStrokeWidth(1);
        vPaint.setColor(CL_WHITE);
        vPaint.setTextSize(textSizeCaption);

        // Order matches valueCell: energy, saturated fat, sugars, sodium.
        String[] caption_soure = new String[] {
                getContext().getString(R.string.energy_caps),
                getContext().getString(R.string.sat_fat_caps),
                getContext().getString(R.string.sugars_caps),
                getContext().getString(R.string.sodium_caps)
        };

        // vFrame now holds cell 4, but every cell shares its top and height, so centerY is the
        // band's centre.
        for (i=0; i<4; ++i) {
            // Captions are centred in each quarter at cellsLeft + wCell/8 + i·wCell/4. The CENTER
            // alignment set earlier still applies.
            canvas.drawText(caption_soure[i], cellsLeft+(wCell/8)+(wCell*i/4), this.vFrame.centerY(), vPaint);
        }

        vPaint.setColor(CL_BLACK);
        vPaint.setTypeface(fontBold);
        vPaint.setTextSize(9*scaleText);
        for (i=0; i<4; ++i) {
            if (i==0) {
                // Energy is split on "_" into two lines at 75% and 90% of the panel height below
                // the cell top. Without "_", splCell[1] would not exist.
                String splCell[] = valueCell[i].split("_");
                canvas.drawText(splCell[0], cellsLeft+(wCell/8)+(wCell*i/4), this.vFrame.top+0.75f*hCell, vPaint);
                canvas.drawText(splCell[1], cellsLeft+(wCell/8)+(wCell*i/4), this.vFrame.top+0.9f*hCell, vPaint);
            } else {
                canvas.drawText(valueCell[i], cellsLeft+(wCell/8)+(wCell*i/4), this.vFrame.top+0.8f*hCell, vPaint);
            }
        }

        // show tv text Per100g/ml.
        float textSizePer = 7*scaleText;
        vPaint.setTextSize(textSizePer);
        // Centred on the last quarter shifted 3px right, with the baseline half a text height
        // above the box bottom.
        canvas.drawText(valuePer, (cellsLeft+wCell*7/8)+3, vRectContent.top+vRectContent.height()-textSizePer/2, vPaint);
//*************** draw star **************************“//
        Matrix matrix = new Matrix();
        Bitmap star_icon;
        // Radius of the gauge stroke's centreline, e.g. 64/2-1 = 31.
        float r = vArcOut.width()/2-1;
        double angle;
        // 70% of a quarter of the circle width, e.g. 0.7*24 = 16.8.
        float sizeStar = vCircle.width()/4-vCircle.width()/4*0.3f;

        //draw star00
        star_icon = frameCellDrawable = drawableToBitmap(res.getDrawable(R.drawable.star_1));
        star_icon = getResizedBitmap(star_icon, sizeStar, sizeStar);
        matrix.reset();
        // Moves the icon's centre to the origin so the next translate places its centre on the
        // arc.
        matrix.postTranslate(-star_icon.getWidth()/2, -star_icon.getHeight()/2);
        angle = -170;	angle = Math.toRadians(angle);
        // y is cy minus r·sin, so a math angle of -170° lands at screen angle 170°. That is the
        // middle of the first 50° segment (145–195).
        matrix.postTranslate((float) (vArcOut.centerX() + r*Math.cos(angle)), (float) (vArcOut.centerY()-r*Math.sin(angle)));
        canvas.drawBitmap(star_icon, matrix, vPaint);

        //draw star 1
        star_icon = frameCellDrawable = drawableToBitmap(res.getDrawable(R.drawable.star_2));
        star_icon = getResizedBitmap(star_icon, sizeStar, sizeStar);
        matrix.reset();
        matrix.postTranslate(-star_icon.getWidth()/2, -star_icon.getHeight()/2);
        // -220° maps to screen 220°, the middle of segment 195–245.
        angle = -220;	angle = Math.toRadians(angle);
        matrix.postTranslate((float) (vArcOut.centerX() + r*Math.cos(angle)), (float) (vArcOut.centerY()-r*Math.sin(angle)));
        canvas.drawBitmap(star_icon, matrix, vPaint);

        // draw star 2
        star_icon = frameCellDrawable = drawableToBitmap(res.getDrawable(R.drawable.star_3));
        star_icon = getResizedBitmap(star_icon, sizeStar, sizeStar);
        matrix.reset();
        matrix.postTranslate(-star_icon.getWidth()/2, -star_icon.getHeight()/2);
        // -270° maps to screen 270°, straight above the centre, the middle of segment 245–295.
        angle = -270;	angle = Math.toRadians(angle);
        matrix.postTranslate((float) (vArcOut.centerX() + r*Math.cos(angle)), (float) (vArcOut.centerY()-r*Math.sin(angle)));
        canvas.drawBitmap(star_icon, matrix, vPaint);

        // draw star 3
        star_icon = frameCellDrawable = drawableToBitmap(res.getDrawable(R.drawable.star_4));
        star_icon = getResizedBitmap(star_icon, sizeStar, sizeStar);
        matrix.reset();
        matrix.postTranslate(-star_icon.getWidth()/2, -star_icon.getHeight()/2);
        // -320° maps to screen 320°, the middle of segment 295–345.
        angle = -320;	angle = Math.toRadians(angle);
        matrix.postTranslate((float) (vArcOut.centerX() + r*Math.cos(angle)), (float) (vArcOut.centerY()-r*Math.sin(angle)));
        canvas.drawBitmap(star_icon, matrix, vPaint);

        // draw star 4
        star_icon = frameCellDrawable = drawableToBitmap(res.getDrawable(R.drawable.star_5));
        star_icon = getResizedBitmap(star_icon, sizeStar, sizeStar);
        matrix.reset();
        matrix.postTranslate(-star_icon.getWidth()/2, -star_icon.getHeight()/2);
        // -370° maps to screen 10°, the middle of the last segment 345–395.
        angle = -370;	angle = Math.toRadians(angle);
        matrix.postTranslate((float) (vArcOut.centerX() + r*Math.cos(angle)), (float) (vArcOut.centerY()-r*Math.sin(angle)));
        canvas.drawBitmap(star_icon, matrix, vPaint);
    }

    /**
     * Unboxes rating, so it must not be null. Values are clamped, e.g. 7 gives 5 and -1 gives 0.
     * invalidate schedules onDraw.
     */
    public void setHealthStar(Float rating) {
        healthRating = rating < 0? 0 : rating;
        healthRating = healthRating > 5? 5 : healthRating;
        invalidate();
    }

    public void setValueSodium(String text) {
        // Drawn as a single line in the fourth cell.
        valueCell[3] = text;
        invalidate();
    }

    public void setValueSugars(String text) {
        valueCell[2] = text;
        invalidate();
    }

    public void setValueSatFat(String text) {
        valueCell[1] = text;
        invalidate();
    }

    public void setValueEnergy(String text) {
        // The text must contain "_", since onDraw splits it into two lines.
        valueCell[0] = text;
        invalidate();
    }

    /**
     * Drawn under the last cell in place of the per100 + g default.
     */
    public void setValuePer(String text) {
        valuePer = text;
        invalidate();
    }

    //resize bitmap
    public Bitmap getResizedBitmap(Bitmap bm, float newHeight, float newWidth) {
        // Scale factors are target over source size, e.g. a 200×100 bitmap to width 100 and height
        // 50 gives 0.5 and 0.5.
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = newWidth/width;
        float scaleHeight = newHeight/height;

        //********* matrix  to scale the bitmap*********************//
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // Builds a new filtered bitmap from the whole source through the scale matrix.
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }
}
