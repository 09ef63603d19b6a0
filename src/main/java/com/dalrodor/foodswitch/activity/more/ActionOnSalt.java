/*
 * Shows a salt-campaign information screen: a bundled HTML page in a WebView and two buttons under
 * a toolbar with an Up arrow. onCreate applies the stored country and language, sets up the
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

public class ActionOnSalt extends BaseActionBar {

    /**
     * Set in onCreate and read in onResume; onResume always runs after onCreate, so the instance
     * exists by then.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_tgi);
        LocaleHelper.setLocaleforCurrentCountry(getBaseContext(), getUserSessionManager().getDefaluAppCountry(), getUserSessionManager().getDefaluAppLanguage());

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setScreenNavigation();
        initActionBar();
        initWebView();
        // The layout is shared with other information screens, so the label is set here; both
        // buttons get the same listener, which tells them apart by view id.
        CustomButtonFontRoboto btnVisitTGI = findViewById(R.id.btnVisitTGI);
        btnVisitTGI.setText(R.string.visit_action_on_salt);
        btnVisitTGI.setOnClickListener(onClickListener);

        CustomButtonFontRoboto btnEmailTGI = findViewById(R.id.btnEmailTGI);
        btnEmailTGI.setText(R.string.contact_us);
        btnEmailTGI.setOnClickListener(onClickListener);

    }

    private void initWebView() {
        WebView webView = this.findViewById(R.id.webViewAboutBupa);
        webView.loadUrl("file:///android_asset/action_on_salt.htm");
        webView.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Built as a field initializer, so it already exists when onCreate attaches it to the buttons.
     * An id other than the two buttons matches no case and the tap does nothing.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.btnVisitTGI:
                    Intent tgiWebIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.campaign-one.example/"));
                    startActivity(tgiWebIntent);
                    break;

                case R.id.btnEmailTGI:
                    // ACTION_SENDTO with a mailto URI offers the draft only to apps that handle
                    // email, and the subject is filled from a string resource.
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
        getSupportActionBar().setTitle(R.string.action_on_salt);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        // Replaces the default Up arrow with this drawable; it only shows because
        // setDisplayHomeAsUpEnabled above is true.
        Drawable actionbarActoon = getResources().getDrawable(R.drawable.actionbar_space_between_icon_and_title);
        getSupportActionBar().setHomeAsUpIndicator(actionbarActoon);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen and then calls setScreenNavigationBack; any other item is passed
        // to BaseActionBar.
        if (item.getItemId() == android.R.id.home) {
            finish();
            setScreenNavigationBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // The same string is passed as both screen name and screen class override, so reports are
        // grouped under that label and not under the activity class name.
        super.onResume();
        //Google analytics
        mFirebaseAnalytics.setCurrentScreen(this, getResources().getString(R.string.menu_action_onsalt), getResources().getString(R.string.menu_action_onsalt));
    }

}
