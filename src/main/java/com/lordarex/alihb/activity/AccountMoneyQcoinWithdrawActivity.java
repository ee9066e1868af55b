/*
 * Qcoin withdraw screen built on WithdrawQcoinActivity. After a withdrawal it opens the
 * forced-share screen and passes the current time and the withdrawn amount, in the same two extras
 * that AccountMoneyFareWithdrawActivity uses.
 */
package com.lordarex.alihb.activity;

import android.os.Bundle;

import com.lordarex.alihb.activity.virtual.WithdrawForceShareActivity;
import com.lordarex.rpaccount.account.activity.WithdrawQcoinActivity;

public class AccountMoneyQcoinWithdrawActivity extends WithdrawQcoinActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    @Override
    public void onWithdrawn(int withdrawCoins) {
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_WITHDRAW_FORCE_SHARE", System.currentTimeMillis());
        bundle.putInt("INTENT_WITHDRAW_SHARE_MONEY", withdrawCoins);
        openActivity(WithdrawForceShareActivity.class, bundle);
    }
}
