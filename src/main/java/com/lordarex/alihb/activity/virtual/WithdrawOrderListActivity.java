/*
 * Shows the withdrawal order list screen by inflating its layout, enabling the home back button
 * and setting up the action bar in onCreate.
 */
package com.lordarex.alihb.activity.virtual;

import android.os.Bundle;

import com.lordarex.alihb.R;
import com.lordarex.libmars.activity.MartianActivity;

public class WithdrawOrderListActivity extends MartianActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_withdraw_order_list);
    setHomeBackEnabled(true);
    setupActionBar();

  }

}
