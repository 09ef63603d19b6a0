/*
 * Presents a swipeable tutorial. onCreate builds a list of Tutorial items from parallel
 * string-array resources, gives it to TutorialViewAdapter on a ViewPager and links a
 * CirclePageIndicator to the pager. Each item's image comes from one of two image arrays, picked
 * by a boolean resource. Back and Up follow the same rule: if the launching intent carried a
 * positive "parent" extra, HostActivity is started with parent 100 before this screen finishes;
 * otherwise the screen just finishes.
 */
package com.dalrodor.foodswitch.activity.more;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.activity.BaseActionBar;
import com.dalrodor.foodswitch.adapter.TutorialViewAdapter;
import com.dalrodor.foodswitch.app.HostActivity;
import com.dalrodor.foodswitch.beans.Tutorial;
import com.dalrodor.foodswitch.util.LocaleHelper;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Locale;

public class TutorialActivity extends BaseActionBar {
    /**
     * Parallel arrays indexed by tutorial position, filled from resources in setTutorialsData.
     */
    String[] tutorialTitle;
    String[] tutorialContent;
    String[] tutorialImg;
    String[] tutorialImgCrowdFunding;
    ArrayList<Tutorial> tutorials;
    Tutorial tutorial;
    CirclePageIndicator circlePageIndicator;
    FirebaseAnalytics mFirebaseAnalytics;
    private ViewPager mPager;
    private TutorialViewAdapter mPagerAdapter;
    private RadioGroup rgPageIndicator;
    /**
     * Taken from the intent's "parent" extra on Back or Up; it stays 0 when the extra is missing.
     */
    int parentActivity = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        LocaleHelper.setLocaleforCurrentCountry(getBaseContext(), getUserSessionManager().getDefaluAppCountry(), getUserSessionManager().getDefaluAppLanguage());
        initActionBar();
        mPager = findViewById(R.id.vPagerTutorial);
        // An exception while reading resources is only logged; the adapter is then built with
        // whatever list exists, and the rest of the setup still runs.
        try {
            setTutorialsData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPagerAdapter = new TutorialViewAdapter(tutorials, this);
        mPager.setAdapter(mPagerAdapter);
        circlePageIndicator = findViewById(R.id.indicator);
        circlePageIndicator.setViewPager(mPager);
        // Only the exact value "ar_KW" is flipped, by a 180 degree Y rotation, so that the dots
        // run right to left; other Arabic locales keep the normal direction.
        String local_lang = Locale.getDefault().toString();
        if (local_lang.equals("ar_KW")) {// mirror the page indicator for Arabic
            circlePageIndicator.setRotationY(180);

        }
    }

    /**
     * Loops over the titles, so the content array and both image arrays need at least as many
     * entries as there are titles; a shorter one makes indexing throw, and onCreate catches that.
     */
    private void setTutorialsData() {
        tutorials = new ArrayList<>();
        tutorialTitle = getResources().getStringArray(R.array.tutorialTitle);
        tutorialContent = getResources().getStringArray(R.array.tutorialContent);
        tutorialImg = getResources().getStringArray(R.array.tutorial_imgs);
        tutorialImgCrowdFunding = getResources().getStringArray(R.array.tutorial_imgs_crowd_funding);
        for (int i = 0; i < tutorialTitle.length; i++) {

            tutorial = new Tutorial();
            tutorial.setTutorialTitle(tutorialTitle[i]);
            tutorial.setTutorialContent(tutorialContent[i]);

            // When crowd_funding_enable is false, the image comes from the crowd-funding array;
            // when it is true, it comes from the regular array.
            if (!getResources().getBoolean(R.bool.crowd_funding_enable)) {
                tutorial.setTutorialImg(tutorialImgCrowdFunding[i]);

            } else
                tutorial.setTutorialImg(tutorialImg[i]);

            tutorials.add(tutorial);
        }
    }

    private void initActionBar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setContentInsetStartWithNavigation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.Tutorial));
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        Drawable actionbarActoon = getResources().getDrawable(R.drawable.actionbar_space_between_icon_and_title);
        getSupportActionBar().setHomeAsUpIndicator(actionbarActoon);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {

            // Same rule as onBackPressed: a positive "parent" extra reopens HostActivity, marked
            // with parent 100, before this screen finishes.
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                parentActivity = extra.getInt("parent", 0);
                if (parentActivity > 0) {
                    Intent intent = new Intent(this, HostActivity.class);
                    intent.putExtra("parent", 100);
                    startActivity(intent);
                    finish();
                    return true;

                }
            }

            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics instance is fetched on each resume, because onCreate never sets it, so it
        // exists before setCurrentScreen is called.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mFirebaseAnalytics.setCurrentScreen(this, getResources().getString(R.string.screen_tutorial), getResources().getString(R.string.screen_tutorial));

    }

    @Override
    public void onBackPressed() {

        // With no extras bundle, or a parent of 0 or less, the screen just finishes; for example,
        // parent 1 starts HostActivity and then finishes this screen.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            parentActivity = extra.getInt("parent", 0);
            if (parentActivity > 0) {
                Intent intent = new Intent(this, HostActivity.class);
                intent.putExtra("parent", 100);
                startActivity(intent);
                finish();
                return;
            }
        }
        finish();


    }
}
