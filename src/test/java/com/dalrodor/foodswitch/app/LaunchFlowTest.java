/*
 * Follows the app's first and later starts under Robolectric, checking each step by the class its
 * intent names. Splash starts WaitForDBLoadingctivity, whose background work then starts the
 * access code screen. open builds the activity an intent names, next polls the main looper until
 * an activity starts another one, and launchToAccessCode chains the two. The checks cover rejected
 * and accepted codes, the terms and tutorial path to HostActivity, a second start that goes
 * straight to the host, the lock-out screen filled from stored session texts, and large screens.
 */
package com.dalrodor.foodswitch.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.activity.AppLockOutActivity;
import com.dalrodor.foodswitch.activity.RestrictTabletActivity;
import com.dalrodor.foodswitch.activity.TermsOfUseActivity;
import com.dalrodor.foodswitch.activity.WaitForDBLoadingctivity;
import com.dalrodor.foodswitch.activity.more.TutorialActivity;
import com.dalrodor.foodswitch.util.SessionManager;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    private final SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());

    /** Starts the screen an intent names and returns it once set up. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The next screen an activity starts, waiting for its background work while its timers run
     * (at most 30 s).
     */
    public static Intent next(Activity activity) throws InterruptedException {
        // 3000 rounds of 10 ms looper time give 30 s; the looper is idled before each check, so a
        // start posted within the first step is found, and the real sleep lets background threads
        // progress.
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        // Fails instead of returning null, so callers can use the intent directly.
        throw new AssertionError("no screen started from " + activity);
    }

    /** Launches Splash and follows the screens to the access code screen. */
    static Activity launchToAccessCode() throws Exception {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Splash starts the wait screen during setup, so no polling is needed; the wait screen
        // works in the background and needs next.
        Intent wait = shadowOf(splash).getNextStartedActivity();
        assertEquals(WaitForDBLoadingctivity.class.getName(), wait.getComponent().getClassName());
        Intent access = next(open(wait));
        assertEquals(AccessCodeActivity.class.getName(), access.getComponent().getClassName());
        return open(access);
    }

    /**
     * Returns the field's error after the click, which is null when the code is accepted.
     */
    private static CharSequence submit(Activity accessCode, String code) {
        ((EditText) accessCode.findViewById(R.id.access_code)).setText(code);
        accessCode.findViewById(R.id.access_code_login_btn).performClick();
        return ((TextInputLayout) accessCode.findViewById(R.id.emailTextInputLayout)).getError();
    }

    @Test
    public void freshStartRestsOnAccessCodeScreen() throws Exception {
        Activity accessCode = launchToAccessCode();
        assertNull(shadowOf(accessCode).getNextStartedActivity());
    }

    @Test
    public void codeOfAnotherCountryOrEmptyCodeGivesTheError() throws Exception {
        Activity accessCode = launchToAccessCode();
        String error = accessCode.getString(R.string.invalid_access_code);
        // A code for another country gets the same message as an empty one.
        assertEquals(error, submit(accessCode, "NZ1234").toString());
        assertEquals(error, submit(accessCode, "").toString());
        assertNull(shadowOf(accessCode).getNextStartedActivity());
    }

    @Test
    public void rightCodeLeadsThroughTermsAndTutorialToHostThenSecondStartGoesStraightThere() throws Exception {
        Activity accessCode = launchToAccessCode();
        // Spaces, lower case and a hyphen are accepted, so the input must be normalised before it
        // is checked.
        assertNull(submit(accessCode, " au-1234 "));
        Intent terms = shadowOf(accessCode).getNextStartedActivity();
        assertEquals(TermsOfUseActivity.class.getName(), terms.getComponent().getClassName());

        Activity termsScreen = open(terms);
        termsScreen.findViewById(R.id.btn_accept_terms).performClick();
        Intent tutorial = shadowOf(termsScreen).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals(1, tutorial.getIntExtra("parent", 0));

        Activity tutorialScreen = open(tutorial);
        // Up from a tutorial opened after the terms leads to the host, whereas Up from help only
        // finishes.
        tutorialScreen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Intent host = shadowOf(tutorialScreen).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), host.getComponent().getClassName());

        // Stored state persists within the test, so after the login and tutorial above, a second
        // start skips to the host with parent 0.
        Activity secondStart = Robolectric.buildActivity(Splash.class).setup().get();
        Intent afterLoading = next(open(shadowOf(secondStart).getNextStartedActivity()));
        assertEquals(HostActivity.class.getName(), afterLoading.getComponent().getClassName());
        assertEquals(0, afterLoading.getIntExtra("parent", -1));
    }

    @Test
    public void lockOutConfigShowsLockOutScreenWithTheSessionTexts() throws Exception {
        // The lock-out screen requires the configuration "true" and shows the texts stored below.
        session.setConfigFiguration("true");
        session.setAppTittle("New app");
        // The content is HTML, and the tags are expected to be stripped from the shown text.
        session.setContentText("Please <b>install</b> it");
        session.setInstallButton("Install");
        session.setSkipButton("Skip");
        // The option "false" leaves the skip button visible; "true" makes it INVISIBLE rather than
        // GONE, as checked below.
        session.setConfigOption("false");
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        Activity lockOut = open(shadowOf(splash).getNextStartedActivity());
        assertEquals(AppLockOutActivity.class, lockOut.getClass());
        assertEquals("New app", ((TextView) lockOut.findViewById(R.id.title_text)).getText().toString());
        assertEquals("Please install it", ((TextView) lockOut.findViewById(R.id.txt_dwl_text)).getText().toString());
        assertEquals("Install", ((TextView) lockOut.findViewById(R.id.btn_update_dwl)).getText().toString());
        assertEquals(View.VISIBLE, lockOut.findViewById(R.id.btn_update_later).getVisibility());

        lockOut.findViewById(R.id.btn_update_dwl).performClick();
        Intent store = shadowOf(lockOut).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link's id query parameter must name the app's package.
        assertEquals("com.foodswitch.android", store.getData().getQueryParameter("id"));

        session.setConfigOption("true");
        Activity noSkip = Robolectric.buildActivity(AppLockOutActivity.class).setup().get();
        assertEquals(View.INVISIBLE, noSkip.findViewById(R.id.btn_update_later).getVisibility());
    }

    @Test
    @Config(qualifiers = "large")
    public void largeScreenGoesToTabletScreen() {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(RestrictTabletActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
