/*
 * Renders HSRView and TLLView rows with Robolectric's native graphics at a width of 1080 pixels.
 * It checks the strings the rows draw, the texts in their views and the colour of their left bar.
 * The hsr and tll helpers build the fixtures, with -1 marking a missing value. draw measures a
 * row, lays it out and draws it onto a RecordingCanvas, which keeps each drawText string in call
 * order. Some tests change the static Constants.DEFAULT_APP_COUNTRY, and tearDown restores it from
 * the value captured when the test instance was created.
 */
package com.dalrodor.foodswitch.adapter.viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.beans.Energy;
import com.dalrodor.foodswitch.beans.Hsr;
import com.dalrodor.foodswitch.beans.Nutrient;
import com.dalrodor.foodswitch.beans.Tll;
import com.dalrodor.foodswitch.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The HSR and traffic-light rows drawn (natively) into a bitmap at phone width; what StarRating
 * and TrafficLight draw is read off a recording canvas.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelRowsTest {

    /**
     * Captured at construction, before any test changes the static field, so tearDown can restore
     * it.
     */
    private final String country = Constants.DEFAULT_APP_COUNTRY;
    private LayoutInflater inflater;
    /**
     * Unit suffixes appended to numbers in expected strings, e.g. "1500" + kj.
     */
    private final String kj = Constants.kj, kcal = Constants.kcal, g = Constants.g;

    /** Keeps the strings of drawText(String, x, y, paint). */
    static class RecordingCanvas extends Canvas {
        final List<String> texts = new ArrayList<String>();

        RecordingCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            // Still draws, so the bitmap is filled as with a plain canvas.
            super.drawText(text, x, y, paint);
        }
    }

    @Before
    public void setUp() {
        inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        Constants.DEFAULT_APP_COUNTRY = country;
    }

    private static RecordingCanvas draw(BaseView row) {
        View view = row.getView();
        // An exact width of 1080 with an unspecified height lets the row choose its own height,
        // which then sizes the bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout with the measured size must come before draw, or the child views have no bounds
        // to draw into.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The bitmap is exactly as tall as the row; a measured height of 0 would make createBitmap
        // throw.
        RecordingCanvas canvas = new RecordingCanvas(Bitmap.createBitmap(1080, view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return canvas;
    }

    private static String text(BaseView row, int id) {
        return ((TextView) row.getView().findViewById(id)).getText().toString();
    }

    private static int bar(BaseView row) {
        // The bar's background must be a ColorDrawable; its colour is compared with entries of
        // Constants.LABEL_COLOR_BAR.
        return ((ColorDrawable) row.getView().findViewById(R.id.viewColorBarLeft).getBackground()).getColor();
    }

    /** value -1: saturated fat, sodium and sugars missing. */
    private static Hsr hsr(double kj, double kcal, double value) {
        Hsr hsr = new Hsr();
        // The title carries quotes, and the checks expect Oat Bar without them.
        hsr.setTitle("\"Oat Bar\"");
        hsr.setHSRScore(3.5);
        hsr.setEnergy(new Energy(kj, kcal, -1));
        hsr.setFat(value);
        // Sodium and sugars go missing together with value; otherwise they are 400.4 mg and 5.0 g.
        hsr.setSodium(value == -1 ? -1 : 400.4);
        hsr.setSugars(value == -1 ? -1 : 5.0);
        return hsr;
    }

    /** Per 100: 2000 kJ / 478 kcal, each missing when the serve's is. */
    private static Tll tll(double kj, double kcal, Nutrient fat, Nutrient sat, Nutrient sugar, Nutrient salt) {
        Tll tll = new Tll();
        tll.setTitle("\"Oat Bar\"");
        // The third energy value, 7.4, is expected to be drawn as 7%.
        tll.setEnergy(new Energy(kj, kcal, 7.4));
        tll.setFat(fat);
        tll.setSaturatedFat(sat);
        tll.setSugar(sugar);
        tll.setSalt(salt);
        // A serving size of 30 is expected in the each-serve text as (30g).
        tll.setServing_size(30);
        tll.setEnergyPer100Kj(kj == -1 ? -1 : 2000);
        tll.setEnergyPer100Kcal(kcal == -1 ? -1 : 478);
        return tll;
    }

    private static Tll tll(double kj, double kcal, Nutrient each) {
        return tll(kj, kcal, each, each, each, each);
    }

    @Test
    public void hsrRowShowsEveryValue() {
        HSRView row = new HSRView(inflater, hsr(1500.4, 358.6, 1.5), Constants.GLUTTEN_RED);
        List<String> drawn = draw(row).texts;

        assertEquals("Oat Bar", text(row, R.id.title_hsr));
        // 1500.4 kJ and 358.6 kcal are expected as 1500 and 359, and sodium 400.4 as 400 mg, while
        // fat 1.5 and sugars 5.0 keep one decimal; containsAll ignores order, and the list is
        // printed on failure.
        assertTrue(drawn.toString(), drawn.containsAll(Arrays.asList("3.5", "1500" + kj, "359" + kcal,
                "1.5" + g, "400" + Constants.mg, "5.0" + g, Constants.per100 + g)));
        assertEquals(Constants.LABEL_COLOR_BAR[Constants.GLUTTEN_RED], bar(row));
    }

    @Test
    public void tllRowShowsEveryValue() {
        TLLView row = new TLLView(inflater, tll(600.4, 143.4, new Nutrient(4.27, 6.1, Constants.COLOR_GREEN),
                new Nutrient(1.2, 5.5, Constants.COLOR_YELLOW), new Nutrient(12, 13.3, Constants.COLOR_RED),
                new Nutrient(0.3, 5, Constants.COLOR_WHITE)), Constants.GLUTTEN_GREEN);

        // Drawn in order: kJ, kcal and energy percent, then the amount and percent of fat,
        // saturated fat, sugar and salt. Amounts take one decimal and percents are whole numbers,
        // e.g. 4.27 gives 4.3g, 5.5 gives 6% and 13.3 gives 13%.
        assertEquals(Arrays.asList("600" + kj, "143" + kcal, "7%", "4.3" + g, "6%", "1.2" + g, "6%",
                "12.0" + g, "13%", "0.3" + g, "5%"), draw(row).texts);
        assertEquals("Oat Bar", text(row, R.id.title_tll));
        assertEquals(Constants.each_serve + " (30" + g + ") " + Constants.contains, text(row, R.id.each_serve));
        assertEquals(Constants.typical_gram + "2000" + kj + " / 478" + kcal, text(row, R.id.calorieSwitchCustomText));
        assertEquals(Constants.LABEL_COLOR_BAR[Constants.GLUTTEN_GREEN], bar(row));
    }

    @Test
    public void missingValuesShowDash() {
        // With kJ, kcal, fat, sodium and sugars all -1, exactly five dashes are expected.
        List<String> hsr = draw(new HSRView(inflater, hsr(-1, -1, -1), 0)).texts;
        assertEquals(hsr.toString(), 5, Collections.frequency(hsr, "-"));

        TLLView row = new TLLView(inflater, tll(-1, -1, new Nutrient(-1, 9, Constants.COLOR_RED)), 0);
        // For the default country, a missing amount also hides its percent of 9, and every drawn
        // string is a dash.
        assertEquals(Collections.nCopies(10, "-"), draw(row).texts);
        // With both energies missing, the per-100 line is hidden.
        assertEquals(View.GONE, row.getView().findViewById(R.id.calorieSwitchCustomText).getVisibility());
    }

    @Test
    public void energyShowsKjAndKcalApart() {
        Nutrient none = new Nutrient(-1, -1, 0);
        // kJ and kcal are shown independently: a missing one gives a dash while the other is still
        // drawn.
        assertTrue(draw(new HSRView(inflater, hsr(1500, -1, 1), 0)).texts.containsAll(Arrays.asList("1500" + kj, "-")));
        assertTrue(draw(new HSRView(inflater, hsr(-1, 359, 1), 0)).texts.containsAll(Arrays.asList("-", "359kcal")));

        TLLView row = new TLLView(inflater, tll(600, -1, none), 0);
        // The energy percent is still drawn as 7% when kcal is missing.
        assertEquals(Arrays.asList("600" + kj, "-", "7%"), draw(row).texts.subList(0, 3));
        assertEquals(Constants.typical_gram + "2000" + kj + " / -", text(row, R.id.calorieSwitchCustomText));
        row = new TLLView(inflater, tll(-1, 143, none), 0);
        assertEquals(Arrays.asList("-", "143" + kcal, "7%"), draw(row).texts.subList(0, 3));
        assertEquals(Constants.typical_gram + "- / 478" + kcal, text(row, R.id.calorieSwitchCustomText));
    }

    @Test
    public void servingUnitOtherThanZeroIsMillilitres() {
        Hsr hsr = hsr(1500, 359, 1);
        // Any serving unit other than 0 turns g into mL; 1 is used here.
        hsr.setServing_unit(1);
        assertTrue(draw(new HSRView(inflater, hsr, 0)).texts.contains(Constants.per100 + Constants.mL));

        Tll tll = tll(600, 143, new Nutrient(1, 1, 0));
        tll.setServing_unit(1);
        TLLView row = new TLLView(inflater, tll, 0);
        assertEquals(Constants.each_serve + " (30" + Constants.mL + ") " + Constants.contains, text(row, R.id.each_serve));
        // The per-100 line switches to the millilitre text, while the energy units stay kJ and
        // kcal.
        assertEquals(Constants.typical_ml + "2000" + kj + " / 478" + kcal, text(row, R.id.calorieSwitchCustomText));
    }

    @Test
    public void colourBarFollowsGlutenThenVegetarian() {
        Hsr hsr = hsr(1, 1, 1);
        Tll tll = tll(1, 1, new Nutrient(-1, -1, 0));
        // Statuses 0 to 4 index LABEL_COLOR_BAR directly.
        for (int status = 0; status < 5; status++) {
            assertEquals(Constants.LABEL_COLOR_BAR[status], bar(new HSRView(inflater, hsr, status)));
            assertEquals(Constants.LABEL_COLOR_BAR[status], bar(new TLLView(inflater, tll, status)));
        }
        // HSRView without a status, and TLLView given NOTYPE, fall back to the vegetarian status:
        // 1 selects index 0 and 0 selects index 5.
        for (int vegetarian = 0; vegetarian < 2; vegetarian++) {
            hsr.setVegetarianStatus(vegetarian);
            tll.setVegetarianStatus(vegetarian);
            int expected = Constants.LABEL_COLOR_BAR[vegetarian == 1 ? 0 : 5];
            assertEquals(expected, bar(new HSRView(inflater, hsr)));
            assertEquals(expected, bar(new TLLView(inflater, tll, Constants.NOTYPE)));
        }
    }

    @Test
    public void usaAndHongKongShowSugarAndSaltPercentApart() {
        Nutrient some = new Nutrient(1, 1, 0);
        // Sugar and salt amounts are missing, but their percents are 10 and 4.
        Tll tll = tll(600, 143, some, some, new Nutrient(-1, 10, Constants.COLOR_RED),
                new Nutrient(-1, 4, Constants.COLOR_GREEN));
        // The expected value is the list's strings 7 to 10: sugar amount, sugar percent, salt
        // amount, salt percent. Only USA shows the sugar percent, and only Hong Kong also shows
        // the salt percent.
        String[][] sugarThenSalt = {
                { Constants.COUNTRY_NAME_AU, "[-, -, -, -]" },
                { Constants.COUNTRY_NAME_USA, "[-, 10%, -, -]" },
                { Constants.COUNTRY_NAME_HK, "[-, 10%, -, 4%]" } };
        for (String[] expected : sugarThenSalt) {
            Constants.DEFAULT_APP_COUNTRY = expected[0];
            // The country name serves as the assertion message.
            assertEquals(expected[0], expected[1], draw(new TLLView(inflater, tll, 0)).texts.subList(7, 11).toString());
        }
    }
}
