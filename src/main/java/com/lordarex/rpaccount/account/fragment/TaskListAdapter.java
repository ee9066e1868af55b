/*
 * Backs RedpaperAppTaskFragment's list: setItems swaps in a whole list of app tasks and redpapers,
 * and getView fills the shared redpaper_list_item layout for either kind.
 */
package com.lordarex.rpaccount.account.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.libmars.utils.TimeUtils;
import com.lordarex.rpaccount.account.R;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of app tasks (title, description, promotion) and redpapers (title, description, start
 * time) in the redpaper list item.
 */
class TaskListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<Object> items = new ArrayList<Object>();

    TaskListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    void setItems(List<Object> items) {
        // The list is kept, not copied, so callers hand over a fresh list each time.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever setItems reorders the rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so every branch below sets all three text views, replacing the
        // previous row's text.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.redpaper_list_item, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.tv_app_title);
        TextView desc = (TextView) convertView.findViewById(R.id.tv_app_desc);
        TextView promote = (TextView) convertView.findViewById(R.id.tv_app_promote);
        // Items are AppTask or VirtualRedpaper, the two kinds RedpaperAppTaskFragment adds.
        Object item = items.get(position);
        if (item instanceof AppTask) {
            AppTask task = (AppTask) item;
            title.setText(task.title);
            desc.setText(task.desc);
            promote.setText(task.appPromote);
        } else {
            VirtualRedpaper redpaper = (VirtualRedpaper) item;
            title.setText(redpaper.getTitle());
            desc.setText(redpaper.getVrdesc());
            // A null start time sets an empty promotion text instead of leaving a recycled row's
            // value.
            promote.setText(redpaper.getStartTime() == null ? "" : TimeUtils.formatDateTime(redpaper.getStartTime()));
        }
        return convertView;
    }
}
