/*
 * Screen opened from the money detail menu; it only sets its layout and the back-enabled action
 * bar.
 */
package com.lordarex.alihb.activity;

import android.os.Bundle;

import com.lordarex.alihb.R;

public class AccountMoneyDetailListActivity extends BaseStatsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_detail_list);
		setHomeBackEnabled(true);
		setupActionBar();
		
	}

}
