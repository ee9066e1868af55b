/*
 * Shows a fixed list of rounds, each in the redpaper_list_item layout with its title, its
 * description and a state line chosen in getView.
 */
package com.lordarex.rpaccount.account.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordarex.rpaccount.account.R;
import com.lordarex.apptask.promo.DateUtils;
import com.lordarex.libmars.comm.request.MTHttpGetParams;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;

import java.util.List;

/**
 * One row per round: title, description, and its state (start time, grabbing, or over) on the
 * server's clock.
 */
class VirtualRedpaperAdapter extends BaseAdapter {
  private final LayoutInflater inflater;
  /**
   * The list is held as given and never changed here, so getCount always matches it.
   */
  private final List<VirtualRedpaper> redpapers;

  VirtualRedpaperAdapter(LayoutInflater inflater, List<VirtualRedpaper> redpapers) {
    this.inflater = inflater;
    this.redpapers = redpapers;
  }

  @Override
  public int getCount() {
    return redpapers.size();
  }

  @Override
  public VirtualRedpaper getItem(int position) {
    return redpapers.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView != null ? convertView
        : inflater.inflate(R.layout.redpaper_list_item, parent, false);
    VirtualRedpaper redpaper = getItem(position);
    ((TextView) view.findViewById(R.id.tv_app_title)).setText(redpaper.getTitle());
    ((TextView) view.findViewById(R.id.tv_app_desc)).setText(redpaper.getVrdesc());
    String state;
    // Status 1 wins over any start time, so a finished round shows as over even if its start is
    // still ahead.
    if (redpaper.getVrstatus() != null && redpaper.getVrstatus() == 1) {
      state = "已抢完";
    } else if (redpaper.getStartTime() != null && DateUtils.toMillis(redpaper.getStartTime())
        > System.currentTimeMillis() + MTHttpGetParams.diffServerTime) {
      // Reached when the start time is later than local time shifted by
      // MTHttpGetParams.diffServerTime. For example, a start of 12:00 against a shifted now of
      // 11:40 shows 12:00 with its month and day.
      state = DateUtils.formatDate(redpaper.getStartTime(), "MM-dd HH:mm") + " 开抢";
    } else {
      // Also the case with no start time, or with a start time already reached.
      state = "开抢中";
    }
    ((TextView) view.findViewById(R.id.tv_app_promote)).setText(state);
    return view;
  }
}
