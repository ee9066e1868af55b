package com.lordarex.rpaccount.account.fragment;

import android.view.View;

/**
 * Footer of the withdraw order list: a click asks for the next page.
 */
class WithdrawFooterClickListener implements View.OnClickListener {

    final WithdrawOrderListFragment fragment;

    WithdrawFooterClickListener(WithdrawOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startLoading();
    }
}
