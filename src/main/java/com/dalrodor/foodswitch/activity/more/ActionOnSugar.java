/*
 * Shows a sugar-campaign information screen: a bundled HTML page in a WebView and two buttons
 * under a toolbar with an Up arrow. onCreate applies the stored country and language, sets up the
 * toolbar, loads the page and relabels the shared layout's buttons. Both buttons go to one click
 * listener, which opens the campaign website or an email draft. Up closes the screen, and each
 * resume reports the screen name to Firebase Analytics.
 */
package com.dalrodor.foodswitch.activity.more;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.activity.BaseActionBar;
import com.dalrodor.foodswitch.util.LocaleHelper;
import com.dalrodor.foodswitch.util.MyWebViewClient;
import com.dalrodor.foodswitch.util.ui.CustomButtonFontRoboto;

public class ActionOnSugar extends BaseActionBar {

    /**
     * Set in onCreate and read in onResume, which always runs after onCreate, so it is never read
     * before it is set.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_tgi);
        LocaleHelper.setLocaleforCurrentCountry(getBaseContext(), getUserSessionManager().getDefaluAppCountry(), getUserSessionManager().getDefaluAppLanguage());

        setScreenNavigation();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initActionBar();
        initWebView();
        initWebView();
        // The layout is shared with other information screens, so the sugar label is set here;
        // both buttons share one listener that switches on the view id.
        CustomButtonFontRoboto btnVisitTGI = findViewById(R.id.btnVisitTGI);
        btnVisitTGI.setText(R.string.visit_action_on_sugar);
        btnVisitTGI.setOnClickListener(onClickListener);

        CustomButtonFontRoboto btnEmailTGI = findViewById(R.id.btnEmailTGI);
        btnEmailTGI.setText(R.string.contact_us);
        btnEmailTGI.setOnClickListener(onClickListener);
    }

    private void initWebView() {
        WebView webView = this.findViewById(R.id.webViewAboutBupa);
        webView.loadUrl("file:///android_asset/action_on_sugar.htm");
        webView.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Built as a field initializer, so it already exists when onCreate attaches it. A view id
     * other than the two buttons matches no case and is ignored.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.btnVisitTGI:
                    Intent tgiWebIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.campaign-two.example/"));
                    startActivity(tgiWebIntent);
                    break;

                case R.id.btnEmailTGI:
                    // The mailto URI with ACTION_SENDTO limits the handlers to email apps; the
                    // subject comes from a string resource.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "contact@mail.example", null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.foodswitch_email_sub));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No email app is installed: the tap does nothing.
                        e.printStackTrace();
                    }
                    break;

            }

        }
    };

    private void initActionBar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setContentInsetStartWithNavigation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.action_on_sugar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        // Replaces the default Up arrow with this drawable; setDisplayHomeAsUpEnabled must stay
        // true for it to appear.
        Drawable actionbarActoon = getResources().getDrawable(R.drawable.actionbar_space_between_icon_and_title);
        getSupportActionBar().setHomeAsUpIndicator(actionbarActoon);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the screen and then calls setScreenNavigationBack; other items go to
        // BaseActionBar.
        if (item.getItemId() == android.R.id.home) {
            finish();
            setScreenNavigationBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Uses the same string for screen name and class override, so analytics groups this screen
        // under that label.
        super.onResume();
        //Google analytics
        mFirebaseAnalytics.setCurrentScreen(this, getResources().getString(R.string.menu_action_onsugar), getResources().getString(R.string.menu_action_onsugar));
    }

}
