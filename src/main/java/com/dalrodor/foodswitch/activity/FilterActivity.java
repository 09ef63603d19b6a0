/*
 * Shows the filter choices as a checkable list and saves the one the user taps. onCreate builds
 * the rows from two constant arrays, checks the row for the stored filter, and hands the list to
 * FilterFragmentAdapter. A tap moves the check mark, saves the new value and redraws the list. Up
 * closes the screen.
 */
package com.dalrodor.foodswitch.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.adapter.FilterFragmentAdapter;
import com.dalrodor.foodswitch.beans.FilterRow;
import com.dalrodor.foodswitch.util.Constants;

import java.util.ArrayList;

/**
 * Lets the user pick one of the six filters, FILTER_CLASSIC_MODE to FILTER_SUGAR_SWITCH. The row
 * index is the filter value, and the choice is stored through SessionManager.setFilter.
 */
public class FilterActivity extends BaseActionBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.filter);

        final ArrayList<FilterRow> data = new ArrayList<FilterRow>();
        // Row i pairs FILTER_TITLE[i] with HCListHeaderText[i] and has filter value i, so
        // HCListHeaderText must have at least as many entries as FILTER_TITLE.
        for (int i = 0; i < Constants.FILTER_TITLE.length; i++) {
            data.add(new FilterRow(Constants.FILTER_TITLE[i], Constants.HCListHeaderText[i], i));
        }
        // The stored filter is used directly as a list index, so a value outside 0 to size minus 1
        // throws IndexOutOfBoundsException.
        data.get(getUserSessionManager().getFilter()).setChecked(true);

        final FilterFragmentAdapter adapter = new FilterFragmentAdapter(this, data);
        ListView listView = findViewById(R.id.listview_mode);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (FilterRow row : data) {
                    // Rows are compared by reference, so only the tapped row stays checked and
                    // exactly one check mark shows.
                    row.setChecked(row == data.get(position));
                }
                getUserSessionManager().setFilter(data.get(position).getFilter());
                // The adapter holds this same list, so a redraw is enough to move the check mark.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            setScreenNavigationBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
