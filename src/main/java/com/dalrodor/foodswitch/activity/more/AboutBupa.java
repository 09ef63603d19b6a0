/*
 * Opens the bundled about_bupa.htm page under the about_bupa title.
 */
package com.dalrodor.foodswitch.activity.more;

import com.dalrodor.foodswitch.R;

public class AboutBupa extends AboutPageActivity {

    public AboutBupa() {
        super("about_bupa", R.string.about_bupa);
    }
}
