package com.dalrodor.foodswitch.util.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the bold Roboto face, loaded from assets/fonts/roboto_bold.ttf.
 */
public class CustomTextViewRobotoBold extends TextView {

    public CustomTextViewRobotoBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_bold.ttf"));
    }
}
