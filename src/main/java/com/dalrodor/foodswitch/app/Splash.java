package com.dalrodor.foodswitch.app;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dalrodor.foodswitch.activity.AppLockOutActivity;
import com.dalrodor.foodswitch.activity.BaseActionBar;
import com.dalrodor.foodswitch.activity.RestrictTabletActivity;
import com.dalrodor.foodswitch.activity.WaitForDBLoadingctivity;
import com.dalrodor.foodswitch.util.LocaleHelper;

/**
 * The launcher. Sends the user to the lock-out screen when the session's lock-out config is
 * "true", else to the sponsor screen, the tablet screen or database loading, the same order as the
 * lock-out screen's skip button.
 */
public class Splash extends BaseActionBar {

    /**
     * True until the tutorial has been passed once; AccessCodeActivity and database loading read it.
     */
    public static boolean firstTimeStartApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstTimeStartApp = getUserSessionManager().isFirstTime();
        Class next;
        if (getUserSessionManager().getConfigFiguration().equalsIgnoreCase("true")) {
            next = AppLockOutActivity.class;
        } else if (new LocaleHelper().isSponserScreenRequired(this)) {
            next = ColloborationActivity.class;
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            next = RestrictTabletActivity.class;
        } else {
            next = WaitForDBLoadingctivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
