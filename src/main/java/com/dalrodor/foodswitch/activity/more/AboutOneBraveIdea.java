/*
 * Opens the bundled about_one_brave_idea.htm page under the about_one_brave_idea title.
 */
package com.dalrodor.foodswitch.activity.more;

import com.dalrodor.foodswitch.R;

public class AboutOneBraveIdea extends AboutPageActivity {

    public AboutOneBraveIdea() {
        super("about_one_brave_idea", R.string.about_one_brave_idea);
    }
}
