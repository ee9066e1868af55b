package com.lordarex.alihb.activity;

import android.os.Bundle;

import com.lordarex.alihb.activity.virtual.WithdrawForceShareActivity;
import com.lordarex.rpaccount.account.activity.WithdrawActivity;

/**
 * Alipay withdrawal opened from the phone-credit withdraw screen; an applied withdrawal goes on to
 * the withdraw share screen.
 */
public class AccountMoneyAlipayWithdrawActivity extends WithdrawActivity {

    @Override
    public void onWithdrawApplied(Integer withdrawCoins) {
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_WITHDRAW_FORCE_SHARE", System.currentTimeMillis());
        bundle.putInt("INTENT_WITHDRAW_SHARE_MONEY", withdrawCoins);
        openActivity(WithdrawForceShareActivity.class, bundle);
    }
}
