/*
 * Shows a bundled supporting-organisations HTML page in a WebView under the action bar, after
 * applying the stored country and language. Links tapped in the page leave the app and open in
 * another app. Up closes the screen, and each resume reports the screen name to Firebase
 * Analytics.
 */
package com.dalrodor.foodswitch.activity.more;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.activity.BaseActionBar;
import com.dalrodor.foodswitch.util.LocaleHelper;

public class SupportingOrganisation extends BaseActionBar {
    /**
     * Set in onCreate and read in onResume to report the screen.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supporting_organisation);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        LocaleHelper.setLocaleforCurrentCountry(getBaseContext(), getUserSessionManager().getDefaluAppCountry(), getUserSessionManager().getDefaluAppLanguage());

        setScreenNavigation();

        initActionBar();
        initWebView();

    }

    private void initWebView() {
        WebView webView = this.findViewById(R.id.webViewAboutSponsor);
        // Returning true stops the WebView from loading the link itself; each tapped link becomes
        // an ACTION_VIEW intent for another app. The loadUrl call below does not pass through this
        // callback, so the asset page still loads in place.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
                return true;
            }

        });

        webView.loadUrl("file:///android_asset/support_org.htm");
    }

    /**
     * No Toolbar is attached here, so these calls act on the action bar the activity already has;
     * getSupportActionBar must not be null by this point.
     */
    private void initActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.supporting_organisations));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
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
    protected void onResume() {
        // The same string serves as screen name and class override, so reports appear under that
        // label.
        super.onResume();
        //Google analytics
        mFirebaseAnalytics.setCurrentScreen(this, getResources().getString(R.string.menu_supportin_org), getResources().getString(R.string.menu_supportin_org));

    }

}
