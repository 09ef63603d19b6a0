/*
 * Walks the app under Robolectric from its Splash screen through each activity it starts, printing
 * each screen's title and visible texts. It stops when no further activity starts within the wait.
 * Before launch, system properties seed the session: country, lock-out setting, an access code to
 * type once, a simulated returning user and an update URL. Each pass of the loop prints the
 * current screen and reports a started service, if any. It then submits the access code if one is
 * pending and polls the main looper for the next started activity, which it builds and sets up as
 * the new current screen.
 */
package com.dalrodor.foodswitch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrodor.foodswitch.app.AccessCodeActivity;
import com.dalrodor.foodswitch.app.Splash;
import com.dalrodor.foodswitch.util.PrefsWrapper;
import com.dalrodor.foodswitch.util.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app from its launcher under Robolectric and prints every screen it passes through,
 * with its title and the texts it shows, up to the screen where it rests. Run it with
 * mvn -q test -Dtest=StartApp [-Dcountry=UK] [-Dlockout=true] [-Daccesscode=AU1234]
 * [-Dsecondstart=true] [-Dupdate_url=http://127.0.0.1:8080]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // Without a country property the stored country is written back unchanged, so the
        // session's own value is kept.
        session.setDefaluAppCountry(System.getProperty("country", session.getDefaluAppCountry()));
        // An absent lockout property stores an empty string rather than leaving any earlier value
        // in place.
        session.setConfigFiguration(System.getProperty("lockout", ""));
        String code = System.getProperty("accesscode");
        // Boolean.getBoolean reads the system property named secondstart and is true only when its
        // value is "true", ignoring case.
        if (Boolean.getBoolean("secondstart")) {
            session.setPassTutorial();
            // commit writes synchronously, so these preferences are stored before Splash is built
            // below.
            RuntimeEnvironment.getApplication().getSharedPreferences(AccessCodeActivity.PREFS_NAME, 0).edit()
                    .putBoolean("IsLogin", true).putString("LOGIN_CODE", "GB1234").commit();
        }
        if (System.getProperty("update_url") != null) {
            // The wrapper is given the application context before the value is saved.
            PrefsWrapper.with(RuntimeEnvironment.getApplication());
            PrefsWrapper.save("update_url", System.getProperty("update_url"));
        }

        Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
        while (true) {
            print(screen);
            // getNextStartedService takes one intent off the recorded list, so a screen that
            // starts several services reports only the first here.
            Intent service = shadowOf(screen).getNextStartedService();
            if (service != null) {
                System.out.println("  starts " + service.getComponent().getShortClassName());
            }
            // The code is typed only once; setting it to null afterwards keeps the loop from
            // retyping it if the access code screen comes up again.
            if (screen instanceof AccessCodeActivity && code != null) {
                ((EditText) screen.findViewById(R.id.access_code)).setText(code);
                screen.findViewById(R.id.access_code_login_btn).performClick();
                System.out.println("  typed access code " + code);
                // Printed a second time so that an error shown by the field after the click
                // appears in the output.
                print(screen);
                code = null;
            }
            Intent next = null;
            // Up to 1500 rounds of 10 ms looper time plus 10 ms of real sleep, so each screen gets
            // about 15 s to start the next one; the real sleep gives background threads time to
            // finish.
            for (int i = 0; i < 1500 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
                next = shadowOf(screen).getNextStartedActivity();
            }
            // An intent with no component, such as an implicit view or mail intent, also ends the
            // walk, since no activity class can be built from it.
            if (next == null || next.getComponent() == null) {
                System.out.println("rests on " + screen.getClass().getSimpleName());
                return;
            }
            // The class is loaded by name and built with the same intent, so the new screen
            // receives its extras.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    private static void print(Activity screen) {
        // Idling first runs posted work, so the title and texts are read after pending updates.
        shadowOf(Looper.getMainLooper()).idle();
        CharSequence title = screen.getTitle();
        // An AppCompat screen shows its support action bar's title, which is preferred over the
        // activity title when a bar exists.
        if (screen instanceof AppCompatActivity && ((AppCompatActivity) screen).getSupportActionBar() != null) {
            title = ((AppCompatActivity) screen).getSupportActionBar().getTitle();
        }
        System.out.println(screen.getClass().getSimpleName() + " - " + title);
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // Returning before the children are visited hides a non-visible view's whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println("  page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof com.google.android.material.textfield.TextInputLayout
                && ((com.google.android.material.textfield.TextInputLayout) view).getError() != null) {
            System.out.println("  error: " + ((com.google.android.material.textfield.TextInputLayout) view).getError());
        }
        // Children are visited whether or not the group itself printed anything, giving a
        // depth-first walk in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
