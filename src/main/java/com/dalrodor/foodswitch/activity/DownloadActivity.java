package com.dalrodor.foodswitch.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dalrodor.foodswitch.services.UpdateServices;

/**
 * Starts the product update in the background, with this screen's counts, and goes on to
 * database loading.
 */
public class DownloadActivity extends BaseActionBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, UpdateServices.class).putExtras(getIntent()));
        startActivity(new Intent(this, WaitForDBLoadingctivity.class));
        finish();
    }
}
