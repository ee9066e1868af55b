package com.lordarex.alihb.activity;

import android.view.View;

/**
 * Footer of the wallet's withdraw order list: each click asks for the next page.
 */
class LoadMoreClickListener implements View.OnClickListener {

  final AccountMoneyDetailActivity activity;

  LoadMoreClickListener(AccountMoneyDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.loadWithdrawOrders();
  }
}
