/*
 * Lets the user pick one of two label modes, traffic light or health star rating, from a two-row
 * list. onCreate reads the saved label type from SessionManager, builds the rows with the matching
 * one checked and binds them to a FilterFragmentAdapter. A tap on the unchecked row moves the
 * check, writes that row's value back to the session and refreshes the list, so the choice is
 * saved at once. Up only closes the screen.
 */
package com.dalrodor.foodswitch.activity.more;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.activity.BaseActionBar;
import com.dalrodor.foodswitch.adapter.FilterFragmentAdapter;
import com.dalrodor.foodswitch.beans.FilterRow;
import com.dalrodor.foodswitch.util.Constants;
import com.dalrodor.foodswitch.util.SessionManager;

import java.util.ArrayList;

public class Mode extends BaseActionBar {

    /**
     * Created in onCreate and used both to read the current type and, from the click listener, to
     * store the new one.
     */
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode);
        initActionBar();
        sessionManager = new SessionManager(this);
        // Any stored value other than the health star constant falls back to traffic light; for
        // example, an unrecognised value leaves filter as traffic light and row 0 checked.
        int filter = Constants.LABEL_TRAFFIC_LIGHT;
        if (sessionManager.getLabelType() == Constants.LABEL_HEALTH_STAR_RATING) {
            filter = Constants.LABEL_HEALTH_STAR_RATING;
        }
        // Final so the anonymous listener captures the same list the adapter shows; the checks
        // change by editing these rows and then calling notifyDataSetChanged.
        final ArrayList<FilterRow> data = populateListView(filter);

        final FilterFragmentAdapter adapter = new FilterFragmentAdapter(this, data);
        ListView listView = findViewById(R.id.listview_mode);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {


                press_position(position);

            }

            // Keeps exactly one of the two rows checked. Tapping the row that is already checked
            // returns before any save or refresh. Example: with row 0 checked, a tap at position 1
            // checks row 1, unchecks row 0, stores the health star value and redraws.
            private void press_position(int position) {

                if (position == 0) {
                    if (data.get(0).isChecked()) {
                        return;
                    } else {
                        data.get(0).setChecked(true);
                        data.get(1).setChecked(false);
                    }
                } else if (position == 1) {
                    if (data.get(1).isChecked()) {
                        return;
                    } else {
                        data.get(1).setChecked(true);
                        data.get(0).setChecked(false);
                    }
                }
                // Saves the filter value the row was built with in populateListView, not the
                // position.
                sessionManager.setLabelType(data.get(position).getFilter());
                adapter.notifyDataSetChanged();

            }

        });


    }

    /**
     * The three arrays are parallel and read by the same index; row 0 must stay traffic light and
     * row 1 health star, because press_position relies on those positions.
     */
    private ArrayList<FilterRow> populateListView(int curruntType) {

        ArrayList<FilterRow> data = new ArrayList<FilterRow>();

        String mode[] = {getResources().getString(R.string.tll_mode), getResources().getString(R.string.hsr_mode)};
        String content[] = {getResources().getString(R.string.tll_mode_content), getResources().getString(R.string.hsr_mode_content)};
        int values[] = {Constants.LABEL_TRAFFIC_LIGHT, Constants.LABEL_HEALTH_STAR_RATING};

        for (int i = 0; i < mode.length; i++) {
            data.add(new FilterRow(mode[i], content[i], values[i]));
        }

        // Pre-checks the row for the current type, so the list opens showing the saved mode.
        if (curruntType == Constants.LABEL_HEALTH_STAR_RATING) {
            data.get(1).setChecked(true);

        } else {
            data.get(0).setChecked(true);
        }
        return data;
    }

    private void initActionBar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        mToolbar.setContentInsetStartWithNavigation(0);

        // Shows the Up arrow without the app icon; no custom Up drawable is set, so the default
        // indicator is used.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        getSupportActionBar().setTitle(R.string.mn_mode_title);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up only closes the screen; the choice was already saved when the row was tapped.
        if (item.getItemId() == android.R.id.home) {
            finish();
            setScreenNavigationBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
