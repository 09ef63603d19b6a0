/*
 * Opens the bundled about_tgi.htm page under the about_tgi title.
 */
package com.dalrodor.foodswitch.activity.more;

import com.dalrodor.foodswitch.R;

public class AboutTGI extends AboutPageActivity {

    public AboutTGI() {
        super("about_tgi", R.string.about_tgi);
    }
}
