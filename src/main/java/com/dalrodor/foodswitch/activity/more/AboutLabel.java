/*
 * Opens the bundled about_label.htm page under the about_label title.
 */
package com.dalrodor.foodswitch.activity.more;

import com.dalrodor.foodswitch.R;

public class AboutLabel extends AboutPageActivity {

    public AboutLabel() {
        super("about_label", R.string.about_label);
    }
}
