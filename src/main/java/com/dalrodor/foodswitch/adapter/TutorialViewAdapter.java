/*
 * ViewPager adapter that builds one tutorial_page view per Tutorial when the pager asks for a
 * position and removes it when the pager drops it. The page view is itself the key object, so
 * isViewFromObject compares by identity and destroyItem casts the key back to a View.
 */
package com.dalrodor.foodswitch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.beans.Tutorial;

import java.util.ArrayList;

/**
 * Tutorial pages: title, content and the drawable named by each page.
 */
public class TutorialViewAdapter extends PagerAdapter {

    private final ArrayList<Tutorial> tutorials;
    private final Context context;

    public TutorialViewAdapter(ArrayList<Tutorial> tutorials, Context context) {
        this.tutorials = tutorials;
        this.context = context;
    }

    @Override
    public int getCount() {
        return tutorials.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Tutorial tutorial = tutorials.get(position);
        // Inflated without attaching, because the page is added to the container explicitly below.
        View page = LayoutInflater.from(context).inflate(R.layout.tutorial_page, container, false);
        ((TextView) page.findViewById(R.id.tutorial_title)).setText(tutorial.getTutorialTitle());
        ((TextView) page.findViewById(R.id.tutorial_content)).setText(tutorial.getTutorialContent());
        // The drawable is looked up by name at runtime, and getIdentifier returns 0 when no
        // drawable has that name.
        int image = context.getResources().getIdentifier(tutorial.getTutorialImg(), "drawable", context.getPackageName());
        ((ImageView) page.findViewById(R.id.tutorial_image)).setImageResource(image);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it drops exactly that
        // page.
        container.removeView((View) object);
    }
}
