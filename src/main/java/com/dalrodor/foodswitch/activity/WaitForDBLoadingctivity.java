/*
 * Opens both databases on a background task so the main thread does not wait on them, then picks
 * the next screen in onPostExecute, which runs on the main thread. The loading text is read from
 * Constants, which the application fills at startup.
 */
package com.dalrodor.foodswitch.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.app.AccessCodeActivity;
import com.dalrodor.foodswitch.app.HostActivity;
import com.dalrodor.foodswitch.app.Splash;
import com.dalrodor.foodswitch.util.Constants;

/**
 * Database loading screen. Opens the local and the cached database off the main thread, then goes
 * to the access code screen when not logged in, to the terms on the first start, else to
 * HostActivity.
 */
public class WaitForDBLoadingctivity extends BaseActionBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_db);
        ((TextView) findViewById(R.id.txt_loading)).setText(Constants.splash_mess_dwl);
        new LoadTask().execute();
    }

    private class LoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // The first getReadableDatabase call creates or upgrades a database, and that slow
            // work is what this task keeps off the main thread.
            getDatabaseHelperLocal(WaitForDBLoadingctivity.this).getReadableDatabase();
            getDatabaseHelperCached().getReadableDatabase();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Intent next;
            // Login is checked first. Without the "IsLogin" flag in AccessCodeActivity's
            // preferences, the user goes to the access code screen even on a first start.
            if (!getSharedPreferences(AccessCodeActivity.PREFS_NAME, MODE_PRIVATE).getBoolean("IsLogin", false)) {
                next = new Intent(WaitForDBLoadingctivity.this, AccessCodeActivity.class);
            } else if (Splash.firstTimeStartApp) {
                next = new Intent(WaitForDBLoadingctivity.this, TermsOfUseActivity.class);
            } else {
                next = new Intent(WaitForDBLoadingctivity.this, HostActivity.class);
                next.putExtra("parent", 0);
            }
            startActivity(next);
            // Finishing takes the loading screen off the back stack.
            finish();
        }
    }
}
