/*
 * Withdraw screen that inherits its form from FareWithdrawActivity and only routes its two
 * outcomes. A Qcoin choice opens AccountMoneyAlipayWithdrawActivity with the balance. An applied
 * withdraw opens the forced-share screen.
 */
package com.lordarex.alihb.activity;

import android.os.Bundle;

import com.lordarex.alihb.activity.virtual.WithdrawForceShareActivity;
import com.lordarex.rpaccount.account.activity.FareWithdrawActivity;

public class AccountMoneyFareWithdrawActivity extends FareWithdrawActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    @Override
    public void onQcoinWithdrawClick(int money) {
        Bundle bundle = new Bundle();
        bundle.putInt("MY_MONEY", money);
        startActivityForResult(AccountMoneyAlipayWithdrawActivity.class, bundle, 20001);
    }

    @Override
    public void onWithdrawApplied(int withdrawCoins) {
        Bundle bundle = new Bundle();
        // The current time goes under the force-share key and the withdrawn amount under the
        // share-money key.
        bundle.putLong("INTENT_WITHDRAW_FORCE_SHARE", System.currentTimeMillis());
        bundle.putInt("INTENT_WITHDRAW_SHARE_MONEY", withdrawCoins);
        openActivity(WithdrawForceShareActivity.class, bundle);
    }
}
