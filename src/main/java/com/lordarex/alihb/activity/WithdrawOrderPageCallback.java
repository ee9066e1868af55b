package com.lordarex.alihb.activity;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.adapter.WithdrawOrderAdapter;
import com.lordarex.rpaccount.account.task.auth.GetWithdrawOrdersTask;
import com.lordarex.rpaccount.account.response.RPWithdrawOrderList;

class WithdrawOrderPageCallback extends GetWithdrawOrdersTask {
  final AccountMoneyDetailActivity activity;

  WithdrawOrderPageCallback(AccountMoneyDetailActivity activity, MartianActivity ma) {
    super(ma);
    this.activity = activity;
  }

  public void onWithdrawOrders(RPWithdrawOrderList requestResult) {
    // A null or empty page ends paging. onLoadComplete is still called, but page stays
    // unchanged.
    if (requestResult == null || requestResult.getWithdrawOrders().size() == 0) {
      activity.reachedEnd = true;
      activity.onLoadComplete();
    } else {
      // fewer than a full page means there is nothing more to load
      if (requestResult.getWithdrawOrders().size() < 10) {
        activity.reachedEnd = true;
      }
      // The adapter is created from the first non-empty page and set on the list. Later pages are
      // appended to it.
      if (activity.withdrawAdapter == null) {
        activity.withdrawAdapter =
            new WithdrawOrderAdapter(activity, requestResult.getWithdrawOrders());
        activity.orderListView.setAdapter(activity.withdrawAdapter);
      } else {
        activity.withdrawAdapter.addOrders(requestResult.getWithdrawOrders());
      }

      activity.withdrawAdapter.notifyDataSetChanged();
      // page advances after every non-empty page, even a short one. For example, a page of 7
      // sets reachedEnd and still increments page.
      activity.page++;
      activity.onLoadComplete();
    }
  }

  @Override
  protected void showLoading(boolean isLoading) {}

  @Override
  protected void handleError(RequestError error) {

  }

  @Override
  public void onDataReceived(Object item) {
    onWithdrawOrders((RPWithdrawOrderList) item);
  }

}
