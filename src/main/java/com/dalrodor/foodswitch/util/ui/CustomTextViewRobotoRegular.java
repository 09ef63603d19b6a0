package com.dalrodor.foodswitch.util.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the regular Roboto face, loaded from assets/fonts/roboto_regular.ttf.
 */
public class CustomTextViewRobotoRegular extends TextView {

    public CustomTextViewRobotoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_regular.ttf"));
    }
}
