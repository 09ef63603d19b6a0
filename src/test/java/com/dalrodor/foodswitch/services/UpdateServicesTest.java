/*
 * Runs the update flow end to end under Robolectric against a local Python HTTP stub. startServer
 * launches the stub and saves its URL as the "update_url" preference, while pointAtDeadPort saves
 * a port that nothing listens on. UpdateServices is started and polled until it stops itself, and
 * its outcome is read from the text of the one notification it posts. UpdateService is judged by
 * its broadcast and by the rows in the cached database. The launch tests walk from Splash to the
 * sponsor screen and on to the next screen through LaunchFlowTest.
 */
package com.dalrodor.foodswitch.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.activity.DownloadActivity;
import com.dalrodor.foodswitch.activity.WaitForDBLoadingctivity;
import com.dalrodor.foodswitch.app.AccessCodeActivity;
import com.dalrodor.foodswitch.app.ColloborationActivity;
import com.dalrodor.foodswitch.app.LaunchFlowTest;
import com.dalrodor.foodswitch.app.Splash;
import com.dalrodor.foodswitch.database.DatabaseHelperCached;
import com.dalrodor.foodswitch.models.ProductItem;
import com.dalrodor.foodswitch.util.Constants;
import com.dalrodor.foodswitch.util.PrefsWrapper;
import com.dalrodor.foodswitch.util.SessionManager;
import com.dalrodor.foodswitch.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The sponsor screen's update check and both update services as the app starts them, against
 * stubs/update_server.py on a free loopback port (its data: 5 products, 3 groups, 2 switches, all newer than the install time).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateServicesTest {
    /**
     * Id under which runUpdateServices expects UpdateServices to post its result notification.
     */
    private static final int RESULT_NOTIFICATION_ID = 762;
    private Application app;
    /**
     * Stub server process; it stays null in tests that never start it, which is why tearDown
     * checks it.
     */
    private Process server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The helper is one instance per process; each test gets its own database.
        Field instance = DatabaseHelperCached.class.getDeclaredField("helperCachedInstance");
        // The field is private, so reflection must open it before it can be cleared.
        instance.setAccessible(true);
        // The first argument is null because the field is static; clearing it makes the next
        // getHelperCachedInstance build a new helper.
        instance.set(null, null);
        // PrefsWrapper must be set up with the app context before startServer or pointAtDeadPort
        // calls PrefsWrapper.save.
        PrefsWrapper.with(app);
    }

    @After
    public void tearDown() {
        // setUp drops the helper reference without closing it, so each test's helper is closed
        // here.
        DatabaseHelperCached.getHelperCachedInstance(app).close();
        if (server != null) {
            // Stops the stub so it does not outlive the test.
            server.destroy();
        }
    }

    @Test
    public void updateStoresServerRowsSavesDatesAndSaysUpdated() throws Exception {
        startServer();
        // Taken before the service runs, so each date saved by a successful run must be at least
        // this value.
        long started = Utils.getCurrentTimestamp();

        assertEquals(app.getString(R.string.updated_successfully),
                runUpdateServices(new Intent(app, UpdateServices.class)));

        SQLiteDatabase db = DatabaseHelperCached.getHelperCachedInstance(app).getReadableDatabase();
        assertFalse(db.isWriteAheadLoggingEnabled());
        assertEquals(5, DatabaseUtils.queryNumEntries(db, "products"));
        assertEquals(3, DatabaseUtils.queryNumEntries(db, "product_groups"));
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "product_group_switches"));
        // Looking up one product by barcode shows that the row contents were stored, not just the
        // counts.
        assertEquals("Honey oat clusters", DatabaseUtils.stringForQuery(db,
                "SELECT name FROM products WHERE bar_code = ?", new String[]{"9300000000028"}));
        SessionManager session = new SessionManager(app);
        assertTrue(Long.parseLong(session.getUpdateProductData()) >= started);
        assertTrue(Long.parseLong(session.getUpdateGroupData()) >= started);
        assertTrue(Long.parseLong(session.getUpdateSwitchData()) >= started);
    }

    @Test
    public void serverDownSaysNotSuccessfulAndSavesNoDate() throws Exception {
        // The service cannot connect here, so it must post the not-successful text and leave each
        // saved date at Constants.app_install_time.
        pointAtDeadPort();

        assertEquals(app.getString(R.string.database_update_was_not_successful),
                runUpdateServices(new Intent(app, UpdateServices.class)));

        SessionManager session = new SessionManager(app);
        assertEquals(Constants.app_install_time, session.getUpdateProductData());
        assertEquals(Constants.app_install_time, session.getUpdateGroupData());
        assertEquals(Constants.app_install_time, session.getUpdateSwitchData());

        // Fewer items than a page each, none fetched: no date is saved either.
        Intent intent = new Intent(app, UpdateService.class).putExtra("products", 5).putExtra("group", 3).putExtra("switch", 2);
        // startCommand(0, 1) passes no flags and start id 1; the broadcast marks the end of the
        // run, so the dates are read only after it arrives.
        Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
        waitForBroadcast();
        assertEquals(Constants.app_install_time, session.getUpdateProductData());
        assertEquals(Constants.app_install_time, session.getUpdateGroupData());
        assertEquals(Constants.app_install_time, session.getUpdateSwitchData());
    }

    @Test
    public void otherCountriesPullTheCountsTheServiceIsStartedWith() throws Exception {
        startServer();
        String country = Constants.DEFAULT_APP_COUNTRY;
        // DEFAULT_APP_COUNTRY is a mutable static, so it is saved and restored in finally;
        // otherwise India would carry into later tests even when the assertion fails.
        Constants.DEFAULT_APP_COUNTRY = Constants.COUNTRY_NAME_INDIA;
        try {
            // For this country the counts come from the intent extras, so passing 5, 3 and 2 must
            // make the service pull every stub row.
            assertEquals(app.getString(R.string.updated_successfully), runUpdateServices(new Intent(app, UpdateServices.class)
                    .putExtra("products", 5).putExtra("group", 3).putExtra("switch", 2)));
        } finally {
            Constants.DEFAULT_APP_COUNTRY = country;
        }
        SQLiteDatabase db = DatabaseHelperCached.getHelperCachedInstance(app).getReadableDatabase();
        assertEquals(5, DatabaseUtils.queryNumEntries(db, "products"));
        assertEquals(3, DatabaseUtils.queryNumEntries(db, "product_groups"));
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "product_group_switches"));
    }

    @Test
    public void updateServiceStoresCountedPagesReplacingByIdAndBroadcastsStatus() throws Exception {
        startServer();
        // A product with id 101 and an old name is stored first, so the run must replace it by id
        // instead of adding a sixth row.
        ProductItem stale = new ProductItem();
        stale.setId_product(101);
        stale.setName("old name");
        ArrayList<ProductItem> staleList = new ArrayList<ProductItem>();
        staleList.add(stale);
        assertTrue(DatabaseHelperCached.getHelperCachedInstance(app).updateProductTable(staleList));

        // No "switch" count: switches are skipped.
        Intent intent = new Intent(app, UpdateService.class).putExtra("products", 5).putExtra("group", 3);
        Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);

        // The broadcast must carry DOWNLOAD_STATUS 1; the default of 0 makes a missing extra fail
        // the check.
        assertEquals(1, waitForBroadcast().getIntExtra(UpdateService.DOWNLOAD_STATUS, 0));
        SQLiteDatabase db = DatabaseHelperCached.getHelperCachedInstance(app).getReadableDatabase();
        assertEquals(5, DatabaseUtils.queryNumEntries(db, "products"));
        assertEquals("Wholegrain oats", DatabaseUtils.stringForQuery(db,
                "SELECT name FROM products WHERE id_product = ?", new String[]{"101"}));
        assertEquals(3, DatabaseUtils.queryNumEntries(db, "product_groups"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "product_group_switches"));
    }

    @Test
    public void ukSecondStartWithNewerProductsDownloadsThemThenLoadsDatabase() throws Exception {
        startServer();
        // A second UK start with the stub reachable and newer products must lead from the sponsor
        // screen to DownloadActivity.
        Intent download = LaunchFlowTest.next(openSponsorScreen(true));
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());

        Activity downloadScreen = LaunchFlowTest.open(download);
        Intent service = shadowOf(downloadScreen).getNextStartedService();
        assertEquals(UpdateServices.class.getName(), service.getComponent().getClassName());
        // 5 is the stub's product total, so the download screen passes on the count it got from
        // the server.
        assertEquals(5, service.getIntExtra("products", 0));
        assertEquals(WaitForDBLoadingctivity.class.getName(),
                shadowOf(downloadScreen).getNextStartedActivity().getComponent().getClassName());
        // Robolectric only records started services, so the recorded UpdateServices intent is run
        // here by hand.
        assertEquals(app.getString(R.string.updated_successfully), runUpdateServices(service));
        assertEquals(5, DatabaseUtils.queryNumEntries(
                DatabaseHelperCached.getHelperCachedInstance(app).getReadableDatabase(), "products"));
    }

    @Test
    public void ukSecondStartWithServerDownGoesToDatabaseLoading() throws Exception {
        pointAtDeadPort();
        // With the server unreachable, the sponsor screen skips the download and goes straight to
        // database loading.
        assertEquals(WaitForDBLoadingctivity.class.getName(),
                LaunchFlowTest.next(openSponsorScreen(true)).getComponent().getClassName());
    }

    @Test
    public void firstStartWaitsOnSponsorScreenThenLoadsDatabaseWithoutAskingServer() throws Exception {
        startServer();
        Activity sponsor = openSponsorScreen(false);
        // Advances the main looper by 1900 ms; since no screen may have started by then, the
        // first-start wait must be longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(sponsor).getNextStartedActivity());
        // On a first start the next screen is database loading, not the download screen, even
        // though the stub is running.
        assertEquals(WaitForDBLoadingctivity.class.getName(),
                LaunchFlowTest.next(sponsor).getComponent().getClassName());
    }

    /** Launches Splash in the UK, after the tutorial and logged in when secondStart is set. */
    private Activity openSponsorScreen(boolean secondStart) throws Exception {
        SessionManager session = new SessionManager(app);
        session.setDefaluAppCountry("UK");
        if (secondStart) {
            session.setPassTutorial();
            // commit writes the login at once, so it is in place before Splash is set up below.
            app.getSharedPreferences(AccessCodeActivity.PREFS_NAME, 0).edit().putBoolean("IsLogin", true)
                    .putString("LOGIN_CODE", "GB1234").commit();
        }
        // setup drives Splash through its lifecycle; the sponsor screen it starts is only recorded
        // by the shadow, so LaunchFlowTest.open builds it.
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        Activity sponsor = LaunchFlowTest.open(shadowOf(splash).getNextStartedActivity());
        assertEquals(ColloborationActivity.class, sponsor.getClass());
        return sponsor;
    }

    /** Points the app at a free loopback port that nothing listens on. */
    private void pointAtDeadPort() throws Exception {
        // Port 0 lets the system pick a free port, and closing the socket after saving the URL
        // leaves no listener there, so connections are refused.
        ServerSocket socket = new ServerSocket(0);
        PrefsWrapper.save("update_url", "http://127.0.0.1:" + socket.getLocalPort());
        socket.close();
    }

    private void startServer() throws Exception {
        // The stub gets port 0 and prints the port it bound as its first output line; stderr is
        // discarded so that unread error output cannot fill the pipe and block the process.
        server = new ProcessBuilder("python3", "stubs/update_server.py", "0")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // readLine blocks until the stub prints its port, and null means its output closed before
        // a line came.
        String port = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8")).readLine();
        assertNotNull("stubs/update_server.py did not start", port);
        PrefsWrapper.save("update_url", "http://127.0.0.1:" + port.trim());
    }

    /**
     * Starts UpdateServices with the intent, waits for its thread to stop the service and returns
     * the text of its result notification.
     */
    private String runUpdateServices(Intent intent) throws Exception {
        ServiceController<UpdateServices> controller = Robolectric.buildService(UpdateServices.class, intent)
                .create().startCommand(0, 1);
        // A real-time limit of 20 seconds, checked every 50 ms, so a run that never stops fails
        // the test instead of hanging it.
        long end = System.currentTimeMillis() + 20000;
        while (!shadowOf(controller.get()).isStoppedBySelf()) {
            assertTrue("UpdateServices did not finish", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be present when the service has stopped.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(RESULT_NOTIFICATION_ID);
        // The notification's text lives in its RemoteViews, so they are inflated into a throwaway
        // FrameLayout to read tv_title1.
        TextView status = (TextView) notification.contentView.apply(app, new FrameLayout(app))
                .findViewById(R.id.tv_title1);
        return status.getText().toString();
    }

    /** Waits for UpdateService's result broadcast. */
    private Intent waitForBroadcast() throws Exception {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The broadcast list is read again on each pass, with the same 20-second limit and 50 ms
        // sleep as runUpdateServices, and the first broadcast is returned.
        for (long end = System.currentTimeMillis() + 20000; sent.isEmpty(); sent = shadowOf(app).getBroadcastIntents()) {
            assertTrue("no broadcast from UpdateService", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
        return sent.get(0);
    }
}
