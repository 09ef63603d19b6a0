/*
 * Checks how JSONDecode handles a body that is not JSON, a null body, and a success payload whose
 * data rows have null or absent fields.
 */
package com.dalrodor.foodswitch.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalrodor.foodswitch.beans.PointXY;
import com.dalrodor.foodswitch.models.ProductItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONDecodeTest {

    @Test
    public void bodyThatIsNotJsonGivesNull() {
        String page = "<html>502 Bad Gateway</html>";
        assertNull(JSONDecode.getUpdateProductItem(page));
        assertNull(JSONDecode.getUpdateGroupItems(page));
        assertNull(JSONDecode.getUpdateProductGroupSwitchItem(page));
        assertNull(JSONDecode.getUpdateProductItem(null));
        // The count check gives back an object with count 0, not null, when the body cannot be
        // parsed.
        assertEquals(0, JSONDecode.checkUpdateExist(page).getCount());
    }

    @Test
    public void countCheckReadsSuccessAndTotalCountAndMissingNumbersAreMinusOne() {
        PointXY count = JSONDecode.checkUpdateExist("{\"success\":1,\"totalCount\":7,\"data\":[]}");
        assertEquals(1, count.getStatusCode());
        assertEquals(7, count.getCount());

        // The row has a JSON null hsr_score and no salt colour at all.
        ProductItem product = JSONDecode.getUpdateProductItem(
                "{\"success\":1,\"totalCount\":1,\"data\":[{\"id_product\":9,\"name\":\"Oats\",\"hsr_score\":null}]}").get(0);
        assertEquals(9, product.getId_product());
        // Both the null score and the absent colour come back as -1.
        assertEquals(-1, product.getHsr_score(), 0);
        assertEquals(-1, product.getSalt_color());
    }
}
