package com.dalrodor.foodswitch.util.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the medium Roboto face, loaded from assets/fonts/roboto_medium.ttf.
 */
public class CustomTextViewRobotoMedium extends TextView {

    public CustomTextViewRobotoMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_medium.ttf"));
    }
}
