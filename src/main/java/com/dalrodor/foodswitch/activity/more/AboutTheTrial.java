/*
 * Opens the bundled about_the_trial.htm page under the about_the_trial title.
 */
package com.dalrodor.foodswitch.activity.more;

import com.dalrodor.foodswitch.R;

public class AboutTheTrial extends AboutPageActivity {

    public AboutTheTrial() {
        super("about_the_trial", R.string.about_the_trial);
    }
}
