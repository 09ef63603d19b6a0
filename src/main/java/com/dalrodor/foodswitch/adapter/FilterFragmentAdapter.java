/*
 * Adapter that draws FilterRow objects into filter_row views for a ListView. It keeps a reference
 * to the caller's list, not a copy, so changes to checked state show after notifyDataSetChanged.
 */
package com.dalrodor.foodswitch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrodor.foodswitch.R;
import com.dalrodor.foodswitch.beans.FilterRow;

import java.util.ArrayList;

/**
 * Rows of the mode and filter lists: title, content and a check mark on the checked row.
 */
public class FilterFragmentAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<FilterRow> data;

    public FilterFragmentAdapter(Context context, ArrayList<FilterRow> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change if rows are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused. Every field is set below, so no text or check mark is left
        // over from the previous row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.filter_row, parent, false);
        }
        FilterRow row = data.get(position);
        ((TextView) convertView.findViewById(R.id.filter_title)).setText(row.getTitle());
        ((TextView) convertView.findViewById(R.id.filter_content)).setText(row.getContent());
        // INVISIBLE, unlike GONE, keeps the check mark's space in the layout.
        convertView.findViewById(R.id.filter_check).setVisibility(row.isChecked() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
