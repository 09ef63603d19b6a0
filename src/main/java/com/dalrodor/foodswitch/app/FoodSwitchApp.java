package com.dalrodor.foodswitch.app;

import android.app.Application;
import android.content.Context;

import com.dalrodor.foodswitch.util.Constants;

/**
 * The application: keeps its context for code without one and fills Constants' texts before any
 * screen starts.
 */
public class FoodSwitchApp extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Constants.initResources(this);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
