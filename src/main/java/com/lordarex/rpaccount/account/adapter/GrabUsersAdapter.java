/*
 * Binds grab records to rows showing the nickname, the grab time as MM-dd HH:mm:ss and the amount.
 * The records are copied into an adapter-owned list, so addUsers appends later pages without
 * touching the caller's list.
 */
package com.lordarex.rpaccount.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordarex.apptask.promo.DateUtils;
import com.lordarex.rpaccount.account.R;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.response.RPGrabUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The users who grabbed a redpaper: nickname, grab time and amount.
 */
public class GrabUsersAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<RPGrabUser> users;

	public GrabUsersAdapter(Context context, List<RPGrabUser> users) {
		this.inflater = LayoutInflater.from(context);
		this.users = new ArrayList<RPGrabUser>(users);
	}

	/**
	 * Only appends to the list; refreshing the view is up to the caller, through
	 * BaseAdapter.notifyDataSetChanged.
	 */
	public void addUsers(List<RPGrabUser> more) {
		users.addAll(more);
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public RPGrabUser getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows have every field rebound, so no text from a previous user remains; a
		// missing time or amount becomes an empty string.
		View view = convertView != null ? convertView
				: inflater.inflate(R.layout.rp_item_grab_user, parent, false);
		RPGrabUser user = getItem(position);
		((TextView) view.findViewById(R.id.rp_grab_user_name)).setText(user.getNickname());
		((TextView) view.findViewById(R.id.rp_grab_user_time)).setText(
				user.getCreatedOn() == null ? "" : DateUtils.formatDate(user.getCreatedOn(), "MM-dd HH:mm:ss"));
		((TextView) view.findViewById(R.id.rp_grab_user_money)).setText(
				user.getMoney() == null ? "" : AmountFormat.formatTenths(user.getMoney()));
		return view;
	}
}
