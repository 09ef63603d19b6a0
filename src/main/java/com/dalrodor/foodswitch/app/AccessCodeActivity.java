/*
 * Shows an access-code form and accepts a code only when, trimmed and upper-cased, it starts with
 * the app country's code. The button and the keyboard's Done action both read the text into `code`
 * and run the same check. An empty or mismatched code puts an error on the input layout. A match
 * stores the login in shared preferences, then opens the terms screen on first start or the host
 * screen otherwise, and finishes this screen in both cases.
 */
package com.dalrodor.foodswitch.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.activity.BaseActionBar;
import com.dalrodor.foodswitch.activity.TermsOfUseActivity;
import com.dalrodor.foodswitch.util.LocaleHelper;

import java.util.Locale;

public class AccessCodeActivity extends BaseActionBar {
    /**
     * Name of the preferences file that holds `IsLogin` and `LOGIN_CODE`. ColloborationActivity
     * reads `LOGIN_CODE` from a file with this same literal name.
     */
    public static final String PREFS_NAME = "PREFS_NAME";

    TextInputLayout emailTextInputLayout;
    private EditText access_code;
    /**
     * Last text read by either listener. The validation and save methods read this field instead
     * of the view, so it must be set before they run.
     */
    private String code;
    private Button access_code_login_btn;
    private ImageView accessCodeLogo;

    FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before `setContentView` so that strings in the inflated layout
        // come from the stored app language.
        LocaleHelper.setLocaleforCurrentCountry(getBaseContext(), getUserSessionManager().getDefaluAppCountry(), getUserSessionManager().getDefaluAppLanguage());
        setContentView(R.layout.activity_access_code);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        emailTextInputLayout = findViewById(R.id.emailTextInputLayout);
        access_code = findViewById(R.id.access_code);
        access_code_login_btn = findViewById(R.id.access_code_login_btn);
        accessCodeLogo = findViewById(R.id.access_code_logo);

        accessCodeLogo.setImageResource(R.drawable.access_code_logo);

        access_code_login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                code = access_code.getText().toString();
                // Only a truly empty string fails here. An input of only spaces passes this check,
                // then trims to "" and fails the prefix test in
                // `checkAccessCodeCountryValidation`.
                if (!code.equals("")) {
                    checkAccessCodeCountryValidation();
                } else {
                    emailTextInputLayout.setError(getString(R.string.invalid_access_code));
                }
            }
        });

        // The layout takes focus on start instead of leaving it to whichever view the framework
        // would pick.
        emailTextInputLayout.setFocusableInTouchMode(true);
        emailTextInputLayout.requestFocus();



        access_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the Done action is handled. Returning false for any other action leaves it
                // to the default editor behaviour.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    code = access_code.getText().toString();
                    if (!code.equals("")) {
                        checkAccessCodeCountryValidation();
                    } else {
                        emailTextInputLayout.setError(AccessCodeActivity.this.getString(R.string.invalid_access_code));
                    }
                    // The keyboard is hidden whatever the outcome, so the error or the next screen
                    // is not covered.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(access_code.getWindowToken(),0);
                    handled = true;
                }
                return handled;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        mFirebaseAnalytics.setCurrentScreen(this, getResources().getString(R.string.screen_login_access_code), getResources().getString(R.string.screen_login_access_code));
    }

    /**
     * A code is valid for the app's country when, trimmed and upper-cased, it starts with that
     * country's ISO code, for example "AU" for Australia.
     */
    private  void checkAccessCodeCountryValidation(){
        String countryCode = LocaleHelper.getCountryCode(getUserSessionManager().getDefaluAppCountry());
        // An empty country code rejects every input, because every string starts with "". Example:
        // country code "AU" and input " au12 " gives "AU12", which starts with "AU", so the code
        // is accepted.
        if (!countryCode.equals("") && code.trim().toUpperCase(Locale.ROOT).startsWith(countryCode)) {
            validAccessCode();
        } else {
            emailTextInputLayout.setError(getString(R.string.invalid_access_code));
        }
    }

    private void validAccessCode() {
        SharedPreferences mPrefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean("IsLogin", true);
        // Both values go through one editor. `commit` writes them synchronously before the next
        // screen starts. The raw, untrimmed code is what gets stored.
        editor.putString("LOGIN_CODE", code).commit();
        // A static flag on `Splash` decides whether this is a first start, which needs the terms
        // screen first.
        if(Splash.firstTimeStartApp) {
            startActivity(TermsOfUseActivity.class);
        }else {
            startHostActivity();
        }
    }

    /**
     * Overload that takes a class. `finish` removes this screen so Back does not return to the
     * code form.
     */
    private void startActivity(Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
        finish();
    }

    private void startHostActivity() {
        Intent hostiIntent = new Intent(this, HostActivity.class);
        // The host screen receives "parent" as 0.
        hostiIntent.putExtra("parent", 0);
        startActivity(hostiIntent);
        finish();
    }
}
