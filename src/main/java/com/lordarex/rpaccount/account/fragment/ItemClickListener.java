package com.lordarex.rpaccount.account.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item listener of the money detail list. Positions past the adapter's rows belong to the footer,
 * which loads again.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    final MoneyDetailListFragment fragment;

    ItemClickListener(MoneyDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.adapter == null || position >= fragment.adapter.getCount()) {
            fragment.startLoading();
        }
    }
}
