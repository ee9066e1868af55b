/*
 * Tip-click handler for MainActivity's switching tips; every tip, whatever its index, opens
 * WithdrawOrderListActivity.
 */
package com.lordarex.alihb.activity;

import com.lordarex.alihb.activity.virtual.WithdrawOrderListActivity;
import com.lordarex.rpaccount.account.ui.TipsTextSwitcher;

class MainTipsSwitchListener implements TipsTextSwitcher.OnTipClickListener {

    final MainActivity activity;

    MainTipsSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTipClick(int index) {
        activity.openActivity(WithdrawOrderListActivity.class);
    }
}
