/*
 * Opens the bundled about_nihi.htm page under the about_nihi title.
 */
package com.dalrodor.foodswitch.activity.more;

import com.dalrodor.foodswitch.R;

public class AboutNIHI extends AboutPageActivity {

    public AboutNIHI() {
        super("about_nihi", R.string.about_nihi);
    }
}
