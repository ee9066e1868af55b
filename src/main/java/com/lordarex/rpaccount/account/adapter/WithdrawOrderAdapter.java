/*
 * Binds withdrawal orders to rows: a title built from the order kind plus its state, the creation
 * time as yyyy-MM-dd HH:mm, and the amount. The orders are copied into an adapter-owned list that
 * addOrders extends page by page.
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
import com.lordarex.rpaccount.account.response.RPWithdrawOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdraw orders: kind (wotype 1 game coins, 2 Alipay, 3 Q coins, 4 phone credit) and state
 * (wostatus 2 paid out, otherwise pending), time and amount.
 */
public class WithdrawOrderAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final List<RPWithdrawOrder> orders;

	public WithdrawOrderAdapter(Context context, List<RPWithdrawOrder> orders) {
		this.inflater = LayoutInflater.from(context);
		this.orders = new ArrayList<RPWithdrawOrder>(orders);
	}

	/**
	 * Appends only; callers refresh the view through notifyDataSetChanged.
	 */
	public void addOrders(List<RPWithdrawOrder> more) {
		orders.addAll(more);
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public RPWithdrawOrder getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every field of a recycled row is rebound. Example: wotype 2 with wostatus 2 gives 支付宝提现
		// 已到账. wotype 3 with a null wostatus gives Q币提现 处理中, since Integer.valueOf(2).equals(null)
		// is false.
		View view = convertView != null ? convertView
				: inflater.inflate(R.layout.rp_item_withdraw_order, parent, false);
		RPWithdrawOrder order = getItem(position);
		((TextView) view.findViewById(R.id.rp_withdraw_order_title)).setText(
				typeName(order.getWotype()) + (Integer.valueOf(2).equals(order.getWostatus()) ? " 已到账" : " 处理中"));
		((TextView) view.findViewById(R.id.rp_withdraw_order_time)).setText(
				order.getCreatedOn() == null ? "" : DateUtils.formatDate(order.getCreatedOn(), "yyyy-MM-dd HH:mm"));
		((TextView) view.findViewById(R.id.rp_withdraw_order_money)).setText(
				order.getMoney() == null ? "" : AmountFormat.formatTenths(order.getMoney()));
		return view;
	}

	/**
	 * A null or unknown kind falls back to the plain 提现 label, so any kind value still renders a
	 * title.
	 */
	private static String typeName(Integer wotype) {
		if (wotype == null) {
			return "提现";
		}
		switch (wotype) {
			case 1:
				return "手游币提现";
			case 2:
				return "支付宝提现";
			case 3:
				return "Q币提现";
			case 4:
				return "话费提现";
			default:
				return "提现";
		}
	}
}
