/*
 * Shows the bundled terms page in a WebView and waits for the accept button. The asset name comes
 * from the disclaimer_html string resource, so the current resources decide which page is shown.
 */
package com.dalrodor.foodswitch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.activity.more.TutorialActivity;
import com.dalrodor.foodswitch.util.MyWebViewClient;

/**
 * The end-user licence agreement on the first start. Accepting marks the start as done and opens
 * the tutorial, which leads on to HostActivity.
 */
public class TermsOfUseActivity extends BaseActionBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        WebView webView = findViewById(R.id.webViewTerms);
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl("file:///android_asset/" + getString(R.string.disclaimer_html));
        findViewById(R.id.btn_accept_terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before leaving, so a later start is not treated as the first. The tutorial
                // gets "parent" set to 1, while database loading sends 0 to HostActivity.
                getUserSessionManager().setPassTutorial();
                Intent tutorial = new Intent(TermsOfUseActivity.this, TutorialActivity.class);
                tutorial.putExtra("parent", 1);
                startActivity(tutorial);
                // Finishing keeps the terms off the back stack, so Back from the tutorial does not
                // come back here.
                finish();
            }
        });
    }
}
