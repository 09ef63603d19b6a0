/*
 * Shows one of two bundled HTML pages, how-it-works or disclaimer, chosen by the intent's "data"
 * extra. initActionBar reads that extra into urlid and sets the title; for how-it-works it also
 * fills a text view with the app version and a stored instance id. onCreate then builds the asset
 * URL from urlid and loads it. Links tapped in the page open in another app, and onResume reports
 * a screen name that also depends on urlid.
 */
package com.dalrodor.foodswitch.activity.more;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.activity.BaseActionBar;
import com.dalrodor.foodswitch.app.FoodSwitchApp;
import com.dalrodor.foodswitch.util.LocaleHelper;
import com.dalrodor.foodswitch.util.Constants;
import com.dalrodor.foodswitch.util.PrefsWrapper;

public class WebContentActivity extends BaseActionBar {

    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Asset URL built in onCreate from urlid and loaded by initWebView.
     */
    String url;
    /**
     * Selects the page; set in initActionBar, then read by onCreate and onResume.
     */
    int urlid;
    TextView fbInstanceId;
    String version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webcontent);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        LocaleHelper.setLocaleforCurrentCountry(getBaseContext(), getUserSessionManager().getDefaluAppCountry(), getUserSessionManager().getDefaluAppLanguage());

        setScreenNavigation();

        initActionBar();
        // initActionBar must run before this check because it is what sets urlid; until then the
        // field holds 0.
        if (urlid == Constants.SETTINGS_HOW_WORKS)
            url = "file:///android_asset/" + getString(R.string.howworks_html);
        else
            url = "file:///android_asset/" + getString(R.string.disclaimer_html);
        initWebView();
    }

    private void initWebView() {
        WebView webView = this.findViewById(R.id.webViewWebContent);
        // Returning true stops in-page navigation and sends each tapped link to another app as
        // ACTION_VIEW; the initial loadUrl is not routed through this callback.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
                return true;
            }

        });
        webView.loadUrl(url);
    }

    private void initActionBar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setContentInsetStartWithNavigation(0);
        fbInstanceId = findViewById(R.id.fbInstanceId);
        // Defaults to how-it-works when there are no extras. If extras exist but lack "data",
        // Bundle.getInt returns 0, so the disclaimer page is chosen unless SETTINGS_HOW_WORKS is
        // 0.
        urlid = Constants.SETTINGS_HOW_WORKS;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            urlid = extras.getInt("data");
        }
        try {
            // If the package lookup fails, version stays null and the label reads "version: null".
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // PrefsWrapper is given the application context before getString reads "InsID"; a missing
        // entry gives an empty id.
        PrefsWrapper.with(FoodSwitchApp.getAppContext());
        String instanceID = PrefsWrapper.getString("InsID", "");

        // The version and id text is filled only for the how-it-works page; otherwise the view
        // keeps its text from the layout.
        if (urlid == Constants.SETTINGS_HOW_WORKS) {
            fbInstanceId.setText("version: " + version + "\nid: " + instanceID);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(urlid == Constants.SETTINGS_HOW_WORKS ? getResources().getString(R.string.how_it_works) : getResources().getString(R.string.disclaimer));
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        Drawable actionbarActoon = getResources().getDrawable(R.drawable.actionbar_space_between_icon_and_title);
        getSupportActionBar().setHomeAsUpIndicator(actionbarActoon);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            setScreenNavigationBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reported screen name follows the same urlid choice as the page and the title, so the
        // two pages are counted separately.
        if (urlid == Constants.SETTINGS_HOW_WORKS)
            mFirebaseAnalytics.setCurrentScreen(this, getResources().getString(R.string.menu_how_it_works), getResources().getString(R.string.menu_how_it_works));
        else
            mFirebaseAnalytics.setCurrentScreen(this, getResources().getString(R.string.menu_end_user_lic_aggry), getResources().getString(R.string.menu_end_user_lic_aggry));
    }

}
