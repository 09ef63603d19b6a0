/*
 * Lists two settings entries and opens WebContentActivity for the one tapped. Each row sits at the
 * index given by its constant, SETTINGS_HOW_WORKS or SETTINGS_DISCLAIMER, so the list position
 * sent as the "data" extra equals that entry's constant.
 */
package com.dalrodor.foodswitch.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.activity.BaseActionBar;
import com.dalrodor.foodswitch.util.Constants;

/**
 * Settings: how it works and the disclaimer, at positions SETTINGS_HOW_WORKS and
 * SETTINGS_DISCLAIMER; each opens WebContentActivity with its position as the "data" extra.
 */
public class AboutSettings extends BaseActionBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.settings);

        // A size of 2 works only if the two constants are 0 and 1 in some order. Any other value
        // throws ArrayIndexOutOfBoundsException, and if both constants are equal one row stays
        // null.
        String[] rows = new String[2];
        rows[Constants.SETTINGS_HOW_WORKS] = getString(R.string.how_it_works);
        rows[Constants.SETTINGS_DISCLAIMER] = getString(R.string.disclaimer);
        ListView listView = findViewById(R.id.listview_mode);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AboutSettings.this, WebContentActivity.class);
                // The position is sent unchanged and equals the constant that placed the row.
                intent.putExtra("data", position);
                startActivity(intent);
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
