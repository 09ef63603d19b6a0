package com.dalrodor.foodswitch.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalrodor.foodswitch.R;

/**
 * Shown on large screens: the app is made for phones.
 */
public class RestrictTabletActivity extends BaseActionBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(R.string.restrict_tablet);
        setContentView(message);
    }
}
