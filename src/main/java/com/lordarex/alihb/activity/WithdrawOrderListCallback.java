/*
 * Builds one rotating notice per withdrawal order, showing the nickname and the amount formatted
 * by AmountFormat.formatTenths. It hands the notices to the activity's tips switcher and starts a
 * TextSwitcherLooper with 5000 as its interval.
 */
package com.lordarex.alihb.activity;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.response.RPWithdrawOrder;
import com.lordarex.rpaccount.account.response.RPWithdrawOrderList;
import com.lordarex.rpaccount.account.task.WithdrawOrderTask;
import com.lordarex.rpaccount.account.ui.TextSwitcherLooper;

class WithdrawOrderListCallback extends WithdrawOrderTask {

  final MainActivity activity;

  WithdrawOrderListCallback(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public void onDataReceived(Object result) {
    showWithdrawNotice((RPWithdrawOrderList) result);
  }

  public void showWithdrawNotice(RPWithdrawOrderList response) {
    if (response == null || response.getWithdrawOrders().size() == 0) {
      return;
    }
    // The array has one slot per order. A null order stops filling, and an empty nickname skips
    // its slot, so later slots can stay null. Example: orders [A, null, C] fill only slot 0.
    Spanned[] spans = new Spanned[response.getWithdrawOrders().size()];
    for (int i = 0; i < response.getWithdrawOrders().size(); i++) {
      RPWithdrawOrder order = response.getWithdrawOrders().get(i);
      if (order == null) {
        break;
      }
      if (!TextUtils.isEmpty(order.getNickname())) {
        spans[i] =
            Html.fromHtml(
                order.getNickname()
                    + " 成功提现 <font color='#ddba76'>"
                    + AmountFormat.formatTenths(order.getMoney())
                    + "</font>  <e><u>点击查看</u></e>");
      }
    }
    activity.tipsSwitcher.setTexts(spans);
    // A new looper is started on each call.
    new TextSwitcherLooper(activity.tipsSwitcher, 5000).start();
  }

  @Override
  public void onErrorReceived(RequestError e) {}

  @Override
  protected void showLoading(boolean loading) {}
}
