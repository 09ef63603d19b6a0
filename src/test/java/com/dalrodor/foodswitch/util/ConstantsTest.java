/*
 * Checks two parts of Constants: the strings it fills from resources when the app starts, and the
 * ordering helpers for the compare list. product builds items whose colours are all equal and
 * whose amounts are all equal, so one test can run the same data through the salt, fat, sugar and
 * energy helpers. names joins an ordering into a string such as "bca". tearDown empties the shared
 * compare list so that entries from one test do not reach the next.
 */
package com.dalrodor.foodswitch.util;

import static org.junit.Assert.assertEquals;

import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.models.ProductItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The texts filled at the app's start, and the compare list with its orderings.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    @After
    public void tearDown() {
        Constants.emptyList();
    }

    /** level is the HSR points and every colour; amount every per-100 amount. */
    private static ProductItem product(String name, int level, double amount) {
        ProductItem item = new ProductItem();
        item.setName(name);
        item.setHsr_points(level);
        item.setSalt_color(level);
        item.setFat_color(level);
        item.setSugars_color(level);
        item.setSodium_100(amount);
        item.setFat_100(amount);
        item.setSugars_100(amount);
        item.setEnergy_100_kj(amount);
        return item;
    }

    private static String names(List<ProductItem> items) {
        String names = "";
        for (ProductItem item : items) names += item.getName();
        return names;
    }

    @Test
    public void startFillsTextsAndCompareListOrdersByHsrPoints() {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.kj), Constants.kj);
        // Keys 1, 2 and 3 hold HSR points 9, 2 and 5; "bca" is ascending order by points: b (2), c
        // (5), a (9).
        Constants.comapreproductsList.put("1", product("a", 9, 0));
        Constants.comapreproductsList.put("2", product("b", 2, 0));
        Constants.comapreproductsList.put("3", product("c", 5, 0));
        assertEquals("bca", names(Constants.getCompareListOrderByFoodSwicth(Constants.getCompareList(), 0)));
    }

    @Test
    public void codeZeroOrdersByColourOtherCodesByAmount() {
        // a is red with amount 1 and b is green with amount 900. Code 0 orders by colour and puts
        // b first, while code 1 orders by amount and puts a first.
        List<ProductItem> list = Arrays.asList(product("a", Constants.COLOR_RED, 1), product("b", Constants.COLOR_GREEN, 900));
        for (int code = 0; code < 2; code++) {
            String expected = code == 0 ? "ba" : "ab";
            assertEquals(expected, names(Constants.getCompareListOrderBySaltSwitch(new ArrayList<ProductItem>(list), code)));
            assertEquals(expected, names(Constants.getCompareListOrderByFatSwitch(new ArrayList<ProductItem>(list), code)));
            assertEquals(expected, names(Constants.getCompareListOrderBySugarSwitch(new ArrayList<ProductItem>(list), code)));
            // The energy switch's "colour" is the HSR points.
            assertEquals(expected, names(Constants.getCompareListOrderByEnergySwitch(new ArrayList<ProductItem>(list), code)));
        }
    }
}
