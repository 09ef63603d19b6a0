/*
 * Checks the screens reached from HostActivity's options menu under Robolectric. Each check builds
 * a fresh host, clicks a menu item, asserts which activity class the resulting intent names, then
 * builds that activity from the intent and inspects it. Web screens are checked for the bundled
 * asset page they load and their action bar title. List screens are checked for which row is
 * checked and what a tap stores in the SessionManager. Link and mail buttons are checked for the
 * intents they start. Email taps are repeated with activity checking turned on and no mail app
 * present, where no activity may start.
 */
package com.dalrodor.foodswitch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.activity.more.AboutBupa;
import com.dalrodor.foodswitch.activity.more.AboutFoodSwitch;
import com.dalrodor.foodswitch.activity.more.AboutLabel;
import com.dalrodor.foodswitch.activity.more.AboutNIHI;
import com.dalrodor.foodswitch.activity.more.AboutNortWestern;
import com.dalrodor.foodswitch.activity.more.AboutOneBraveIdea;
import com.dalrodor.foodswitch.activity.more.AboutSettings;
import com.dalrodor.foodswitch.activity.more.AboutTGI;
import com.dalrodor.foodswitch.activity.more.AboutTheTrial;
import com.dalrodor.foodswitch.activity.more.ActionOnSalt;
import com.dalrodor.foodswitch.activity.more.ActionOnSugar;
import com.dalrodor.foodswitch.activity.more.Mode;
import com.dalrodor.foodswitch.activity.more.SupportingOrganisation;
import com.dalrodor.foodswitch.activity.more.TutorialActivity;
import com.dalrodor.foodswitch.activity.more.WebContentActivity;
import com.dalrodor.foodswitch.app.HostActivity;
import com.dalrodor.foodswitch.beans.FilterRow;
import com.dalrodor.foodswitch.util.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /**
     * Tests store values through this session before opening a screen and read back what a tap
     * stored.
     */
    private final SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());

    /** Clicks a menu item on HostActivity and returns the intent it starts. */
    private static Intent click(int itemId) {
        // A new host is built for every click, so each call starts from a freshly set-up menu.
        Activity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The assertion requires the host to report the menu item as handled.
        assertTrue(shadowOf(host).clickMenuItem(itemId));
        // Returns null when the click started no activity; the feedback check relies on that.
        return shadowOf(host).getNextStartedActivity();
    }

    /** Opens the screen a menu item starts, checking its class. */
    private static Activity open(int itemId, Class<? extends Activity> screen) {
        Intent intent = click(itemId);
        // A click that started nothing fails here, on getComponent of a null intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built with the intent the menu produced, so extras set by the host reach the screen.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String page(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    /**
     * Only valid for AppCompat screens that have a support action bar; otherwise the cast or the
     * null bar fails.
     */
    private static String title(Activity activity) {
        return ((AppCompatActivity) activity).getSupportActionBar().getTitle().toString();
    }

    @Test
    public void pagesLoadTheirOwnBundledPageAndUpFinishes() {
        // Each row holds the menu item id, the expected screen class and one base name shared by
        // the asset file and the title string resource.
        Object[][] pages = {
                {R.id.action_about_tgi, AboutTGI.class, "about_tgi"},
                {R.id.action_about_foodswitch, AboutFoodSwitch.class, "about_foodswitch"},
                {R.id.action_About_the_trial, AboutTheTrial.class, "about_the_trial"},
                {R.id.action_NIHI, AboutNIHI.class, "about_nihi"},
                {R.id.about_northwestern_university, AboutNortWestern.class, "about_northwestern"},
                {R.id.about_label_insight, AboutLabel.class, "about_label"},
                {R.id.action_about_bupa, AboutBupa.class, "about_bupa"},
                {R.id.about_one_brave_idea, AboutOneBraveIdea.class, "about_one_brave_idea"}};
        for (Object[] p : pages) {
            Activity screen = open((Integer) p[0], (Class<? extends Activity>) p[1]);
            assertEquals("file:///android_asset/" + p[2] + ".htm", page(screen, R.id.webViewWebContent));
            // The title resource is looked up by the same base name, e.g. about_tgi gives
            // R.string.about_tgi; getIdentifier returns 0 for an unknown name, and getString then
            // throws.
            assertEquals(screen.getString(screen.getResources().getIdentifier((String) p[2], "string", screen.getPackageName())), title(screen));
            // Up (android.R.id.home) must finish the screen.
            screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(screen.isFinishing());
        }
        // This screen uses a different web view id and an asset name unlike its title resource, so
        // it is checked outside the table.
        Activity support = open(R.id.action_about_supporting, SupportingOrganisation.class);
        assertEquals("file:///android_asset/support_org.htm", page(support, R.id.webViewAboutSponsor));
        assertEquals(support.getString(R.string.supporting_organisations), title(support));
    }

    @Test
    public void howItWorksShowsVersionLineAndDisclaimerItsOwnPage() {
        // How it works and the disclaimer open the same activity class and differ only in what
        // their intents carry.
        Activity how = open(R.id.action_how_it_works, WebContentActivity.class);
        assertEquals("file:///android_asset/howworks.htm", page(how, R.id.webViewWebContent));
        // Only the prefix up to "id: " is checked; the id after it is not.
        assertTrue(((TextView) how.findViewById(R.id.fbInstanceId)).getText().toString().startsWith("version: 3.0\nid: "));
        Activity disclaimer = open(R.id.action_disclaimer, WebContentActivity.class);
        assertEquals("file:///android_asset/disclaimer.htm", page(disclaimer, R.id.webViewWebContent));
        assertEquals(disclaimer.getString(R.string.disclaimer), title(disclaimer));
        // The disclaimer leaves the version and id line empty.
        assertEquals("", ((TextView) disclaimer.findViewById(R.id.fbInstanceId)).getText().toString());
    }

    @Test
    public void aTappedLinkOpensOutsideTheApp() {
        Activity about = open(R.id.action_about_tgi, AboutTGI.class);
        WebView webView = (WebView) about.findViewById(R.id.webViewWebContent);
        // shouldOverrideUrlLoading returning true means the web view does not load the link
        // itself; it must start a view intent instead.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://site.example/"));
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://site.example/", link.getDataString());
    }

    @Test
    public void modeRowsStayExclusiveAndATapOnTheCheckedRowChangesNothing() {
        // Label type 0 is stored first, so the first tap lands on the row already checked.
        session.setLabelType(0);
        Activity mode = open(R.id.mode_btn, Mode.class);
        ListView list = (ListView) mode.findViewById(R.id.listview_mode);
        // A tap on the checked row 0 must leave 0 stored.
        list.performItemClick(null, 0, 0);
        assertEquals(0, session.getLabelType());
        list.performItemClick(null, 1, 1);
        assertEquals(1, session.getLabelType());
        // After row 1 is chosen, row 0 must be unchecked, so at most one row is checked at a time.
        assertFalse(((FilterRow) list.getAdapter().getItem(0)).isChecked());
        assertTrue(((FilterRow) list.getAdapter().getItem(1)).isChecked());
    }

    @Test
    public void filterShowsSixRowsWithTheStoredOneCheckedAndATapStoresIt() {
        Activity filter = open(R.id.action_filter, FilterActivity.class);
        ListView list = (ListView) filter.findViewById(R.id.listview_mode);
        // Six rows, so valid filter values are 0 to 5.
        assertEquals(6, list.getAdapter().getCount());
        // The stored filter is used directly as the row index, so it must lie in 0 to 5 for
        // getItem.
        assertTrue(((FilterRow) list.getAdapter().getItem(session.getFilter())).isChecked());
        list.performItemClick(null, 3, 3);
        assertEquals(3, session.getFilter());
        assertFalse(((FilterRow) list.getAdapter().getItem(0)).isChecked());
        assertTrue(((FilterRow) list.getAdapter().getItem(3)).isChecked());
    }

    @Test
    public void helpShowsTheTutorialPagesAndUpFinishes() {
        Activity help = open(R.id.action_help, TutorialActivity.class);
        ViewPager pager = (ViewPager) help.findViewById(R.id.vPagerTutorial);
        // One tutorial page for each title in the tutorialTitle string array.
        assertEquals(help.getResources().getStringArray(R.array.tutorialTitle).length, pager.getAdapter().getCount());
        help.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(help.isFinishing());
        // Up from help only finishes; it starts no other screen.
        assertNull(shadowOf(help).getNextStartedActivity());
    }

    @Test
    public void tutorialBackGoesToHostWithParentAndFinishesWithout() {
        // parent 1 is the value the terms screen passes when it opens the tutorial.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class).putExtra("parent", 1);
        Activity tutorial = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        tutorial.onBackPressed();
        Intent host = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), host.getComponent().getClassName());
        // Back from a tutorial opened with parent 1 starts the host with parent 100.
        assertEquals(100, host.getIntExtra("parent", 0));

        // The same intent is reused with parent 0, after which back only finishes.
        intent.putExtra("parent", 0);
        tutorial = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        tutorial.onBackPressed();
        assertTrue(tutorial.isFinishing());
        assertNull(shadowOf(tutorial).getNextStartedActivity());
    }

    @Test
    public void settingsRowsOpenWebContentWithTheirData() {
        Activity settings = open(R.id.action_setting, AboutSettings.class);
        ListView list = (ListView) settings.findViewById(R.id.listview_mode);
        // Rows 0 and 1 each open WebContentActivity with their row index as the int extra data;
        // the default -1 makes a missing extra fail.
        for (int row = 0; row < 2; row++) {
            list.performItemClick(null, row, row);
            Intent web = shadowOf(settings).getNextStartedActivity();
            assertEquals(WebContentActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(row, web.getIntExtra("data", -1));
        }
    }

    @Test
    public void countryScreenShowsStoredCountryWithSelectionDisabled() {
        // Stored before opening, so the country spinner should preselect it.
        session.setDefaluAppCountry("Hong Kong");
        Activity country = open(R.id.action_langugae_settings, CountrySelectionActivity.class);
        Spinner countries = (Spinner) country.findViewById(R.id.planets_spinner);
        Spinner languages = (Spinner) country.findViewById(R.id.language_spinner);
        assertEquals("Hong Kong", countries.getSelectedItem());
        // Two languages are offered.
        assertEquals(2, languages.getAdapter().getCount());
        // Both spinners are disabled and the accept button is gone, so the screen only shows the
        // stored choice.
        assertFalse(countries.isEnabled());
        assertFalse(languages.isEnabled());
        assertEquals(View.GONE, country.findViewById(R.id.btn_accept_terms).getVisibility());
    }

    @Test
    public void saltAndSugarShowTheirPageVisitAndContactButtons() {
        // Each row holds the menu id, the screen class, the asset base name and a fragment that
        // the visit URL must contain.
        Object[][] screens = {{R.id.action_on_salt, ActionOnSalt.class, "action_on_salt", "campaign-one"},
                {R.id.action_on_sugar, ActionOnSugar.class, "action_on_sugar", "campaign-two"}};
        for (Object[] s : screens) {
            Activity screen = open((Integer) s[0], (Class<? extends Activity>) s[1]);
            assertEquals("file:///android_asset/" + s[2] + ".htm", page(screen, R.id.webViewAboutBupa));
            screen.findViewById(R.id.btnVisitTGI).performClick();
            // Only containment is checked, not the full URL.
            assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().contains((String) s[3]));
            screen.findViewById(R.id.btnEmailTGI).performClick();
            Intent mail = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            // For a mailto URI the scheme-specific part is the address.
            assertEquals("contact@mail.example", mail.getData().getSchemeSpecificPart());
            assertEquals(screen.getString(R.string.foodswitch_email_sub), mail.getStringExtra(Intent.EXTRA_SUBJECT));
            // With no email app, the tap does nothing.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            screen.findViewById(R.id.btnEmailTGI).performClick();
            assertNull(shadowOf(screen).getNextStartedActivity());
            // Checking is switched off again, so the next screen's visit intent, which has no
            // handler either, is still recorded.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        }
    }

    @Test
    public void feedbackSendsMailWithTheEncodedSubject() {
        Intent mail = click(R.id.action_feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The subject is percent-encoded, with a space as %20, and cc is left empty.
        assertEquals("mailto:feedback@mail.example?cc=&subject=FoodSwitch%20feedback", mail.getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checking on there is no mail app, so the host must start nothing and click returns
        // null.
        assertNull("no email app: nothing starts", click(R.id.action_feedback));
    }
}
