/*
 * Opens the bundled about_foodswitch.htm page under the about_foodswitch title.
 */
package com.dalrodor.foodswitch.activity.more;

import com.dalrodor.foodswitch.R;

public class AboutFoodSwitch extends AboutPageActivity {

    public AboutFoodSwitch() {
        super("about_foodswitch", R.string.about_foodswitch);
    }
}
