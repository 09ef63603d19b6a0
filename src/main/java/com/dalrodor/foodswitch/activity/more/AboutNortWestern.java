/*
 * Opens the bundled about_northwestern.htm page under the about_northwestern title.
 */
package com.dalrodor.foodswitch.activity.more;

import com.dalrodor.foodswitch.R;

public class AboutNortWestern extends AboutPageActivity {

    public AboutNortWestern() {
        super("about_northwestern", R.string.about_northwestern);
    }
}
