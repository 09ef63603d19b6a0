/*
 * Checks that ApiConstants picks the app id, product sync URL, salt and upload URL from the
 * country stored in the session and from Constants.is_production. setUp reads the shared session
 * and its current country before each test, and tearDown writes that country and the saved
 * production flag back. Each test can therefore change both without affecting the others.
 */
package com.dalrodor.foodswitch.net;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dalrodor.foodswitch.util.Constants;
import com.dalrodor.foodswitch.util.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ApiConstants keeps the first SessionManager it made: the country is stored through that one
 * and put back afterwards, as is Constants.is_production.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiConstantsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Read when the test instance is built, before any test changes the flag, so tearDown can put
     * the starting value back.
     */
    private final String production = Constants.is_production;
    private SessionManager session;
    private String country;

    @Before
    public void setUp() {
        session = ApiConstants.getUserSessionManager(context);
        country = session.getDefaluAppCountry();
    }

    @After
    public void tearDown() {
        session.setDefaluAppCountry(country);
        Constants.is_production = production;
    }

    /**
     * Runs all four lookups against one context, so a single call checks that they agree on the
     * same country and mode.
     */
    private void assertLookups(String appId, String sync, String salt, String upload) {
        assertEquals(appId, ApiConstants.getAPPID(context));
        assertEquals(sync, ApiConstants.getProductUpdateURL(context));
        assertEquals(salt, ApiConstants.getSalt(context));
        assertEquals(upload, ApiConstants.getProductUploadURL(context));
    }

    @Test
    public void lookupsFollowStoredCountry() {
        session.setDefaluAppCountry(Constants.COUNTRY_NAME_NEW_ZEALAND);
        // Staging values are expected, so this holds only while Constants.is_production starts out
        // not set to production.
        assertLookups(ApiConstants.NZ_APP_ID, ApiConstants.NZ_PRODUCT_SYNC_URL_STAGING,
                ApiConstants.NZ_KEY_SALT_STAGING, ApiConstants.GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_STAGING);
    }

    @Test
    public void productionPicksLiveValuesAndUnknownCountryGetsNothing() {
        Constants.is_production = "true";
        // A lower-case name must still map to the HK values.
        session.setDefaluAppCountry("hong kong");
        assertLookups(ApiConstants.HK_APP_ID, ApiConstants.HK_PRODUCT_SYNC_URL_PRODUCTION,
                ApiConstants.HK_KEY_SALT_PRODUCTION, ApiConstants.GLOBEL_FOODSWITCH_PRODUCT_UPLOAD_URL_PRODUCTION);

        session.setDefaluAppCountry("Atlantis");
        assertLookups("", "", "", "");
        // Uses "FALSE" to check that an unknown country yields empty strings in both modes.
        Constants.is_production = "FALSE";
        assertLookups("", "", "", "");
    }
}
