package com.dalrodor.foodswitch.adapter.viewpager;

import android.view.View;

import com.dalrodor.foodswitch.util.Constants;

/**
 * Holds the inflated row of a label view and the product's gluten status. The status starts at
 * Constants.NOTYPE, outside 0 to 4, so a row built without one takes its colour bar from the
 * vegetarian status.
 */
public class BaseView {

    private View view;
    private int glutenStatus = Constants.NOTYPE;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getGlutenStatus() {
        return glutenStatus;
    }

    public void setGlutenStatus(int glutenStatus) {
        this.glutenStatus = glutenStatus;
    }
}
