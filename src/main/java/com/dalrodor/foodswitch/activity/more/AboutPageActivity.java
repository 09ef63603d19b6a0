/*
 * Base class for the about screens. Each subclass passes a page name and a title resource from its
 * no-argument constructor. onCreate sets the session's country and language, then sets up the
 * toolbar and loads the page. ".htm" is added to the page name here, so subclasses give the name
 * without an extension.
 */
package com.dalrodor.foodswitch.activity.more;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.activity.BaseActionBar;
import com.dalrodor.foodswitch.util.LocaleHelper;
import com.dalrodor.foodswitch.util.MyWebViewClient;

/**
 * An about screen: its bundled page file:///android_asset/&lt;page&gt;.htm under a toolbar with its
 * title. Up finishes it. Links in the page open outside the app.
 */
public class AboutPageActivity extends BaseActionBar {

    /**
     * Asset file name, without the .htm extension.
     */
    private final String page;
    /**
     * String resource id of the toolbar title.
     */
    private final int title;

    /**
     * Protected, so only subclasses supply the page and title. The system creates activities
     * through a public no-argument constructor, and each subclass provides one.
     */
    protected AboutPageActivity(String page, int title) {
        this.page = page;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webcontent);
        // Runs before the title and the page are loaded.
        LocaleHelper.setLocaleforCurrentCountry(getBaseContext(), getUserSessionManager().getDefaluAppCountry(), getUserSessionManager().getDefaluAppLanguage());
        setScreenNavigation();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        WebView webView = findViewById(R.id.webViewWebContent);
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl("file:///android_asset/" + page + ".htm");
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
}
