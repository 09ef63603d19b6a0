/*
 * Checks that SessionManager keeps the first barcode and the current barcode under separate keys,
 * so setting the current one after the first leaves the first unchanged.
 */
package com.dalrodor.foodswitch.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void firstAndCurrentBarcodeAreKeptApart() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setKeyBarcodeFirst("9300000000011");
        session.setKeyBarcode("9300000000028");
        assertEquals("9300000000011", session.getKeyBarcodeFirst());
        assertEquals("9300000000028", session.getKeyBarcode());
    }
}
