package com.lordarex.rpaccount.account.fragment;

import android.view.View;

/**
 * Footer of the money detail list: a click loads again unless everything is loaded.
 */
class FooterClickListener implements View.OnClickListener {

    final MoneyDetailListFragment fragment;

    FooterClickListener(MoneyDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startLoading();
    }
}
