/*
 * Binds the user's grab records as money details: the title, the time as yyyy-MM-dd HH:mm, and the
 * amount with a leading plus sign. Unlike the grab users adapter, it keeps the caller's list
 * itself, so changes to that list show once the view is refreshed.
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

import java.util.List;

/**
 * The money details of the user: one row per grab, with the redpaper's title, time and amount.
 */
public class MoneyDetailAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<RPGrabUser> details;

	public MoneyDetailAdapter(Context context, List<RPGrabUser> details) {
		this.inflater = LayoutInflater.from(context);
		// Held as given, not copied; getCount and getItem read the caller's list directly.
		this.details = details;
	}

	@Override
	public int getCount() {
		return details.size();
	}

	@Override
	public RPGrabUser getItem(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row has every field overwritten, and a null time or amount shows as empty
		// rather than as a bare plus sign.
		View view = convertView != null ? convertView
				: inflater.inflate(R.layout.rp_item_money_detail, parent, false);
		RPGrabUser detail = getItem(position);
		((TextView) view.findViewById(R.id.rp_money_detail_title)).setText(detail.getTitle());
		((TextView) view.findViewById(R.id.rp_money_detail_time)).setText(
				detail.getCreatedOn() == null ? "" : DateUtils.formatDate(detail.getCreatedOn(), "yyyy-MM-dd HH:mm"));
		((TextView) view.findViewById(R.id.rp_money_detail_money)).setText(
				detail.getMoney() == null ? "" : "+" + AmountFormat.formatTenths(detail.getMoney()));
		return view;
	}
}
