package com.lordarex.rpaccount.account.activity;

import android.view.View;

import com.lordarex.dialog.MartianDialog;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.response.RPAccount;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;

/**
 * Join button of the join dialog. The fee is the VIP fee for a VIP. A balance known to be below
 * the fee is topped up by a recharge of the fee; otherwise the join is paid from the balance.
 */
class ShareClickListener implements View.OnClickListener {
  final RedpaperPollActivity activity;
  final MartianDialog dialog;

  ShareClickListener(RedpaperPollActivity activity, MartianDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    if (activity.userRedpaper == null || activity.userRedpaper.getRedpaper() == null) {
      return;
    }
    VirtualRedpaper redpaper = activity.userRedpaper.getRedpaper();
    RPAccount account = AccountManager.getInstance().getRPAccount();
    boolean vip = account != null && account.getIsVip() != null && account.getIsVip() > 0;
    int fee = vip ? redpaper.getVipJoinMoney() : redpaper.getJoinMoney();
    if (account != null && account.getMoney() != null && account.getMoney() < fee) {
      // The fee is in tenths of M; the recharge takes yuan (10 M = 1 yuan).
      activity.createRechargeOrder(String.valueOf(fee / 100f));
    } else {
      activity.joinRedpaper();
    }
  }
}
