/*
 * Loads one page of withdraw orders into WithdrawOrderListFragment. The first non-empty page
 * creates the adapter and later pages append to it. The fragment's page, allLoaded and adapter
 * fields are the shared state this task updates before stopLoading.
 */
package com.lordarex.rpaccount.account.fragment;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.adapter.WithdrawOrderAdapter;
import com.lordarex.rpaccount.account.response.RPWithdrawOrderList;
import com.lordarex.rpaccount.account.task.WithdrawOrderTask;

/**
 * One page of WithdrawOrderListFragment. The page advances after a non-empty answer; one shorter
 * than ten ends the list.
 */
class PagedWithdrawOrderTask extends WithdrawOrderTask {

    final WithdrawOrderListFragment fragment;

    PagedWithdrawOrderTask(WithdrawOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataReceived(Object result) {
        RPWithdrawOrderList list = (RPWithdrawOrderList) result;
        // A full page holds ten orders: ten keep loading open, seven end it, and a null list or a
        // missing order list also ends it.
        fragment.allLoaded = list == null || list.getWithdrawOrders() == null
                || list.getWithdrawOrders().size() < 10;
        if (list != null && list.getWithdrawOrders() != null && !list.getWithdrawOrders().isEmpty()
                && fragment.getActivity() != null) {
            if (fragment.adapter == null) {
                fragment.adapter = new WithdrawOrderAdapter(fragment.getActivity(), list.getWithdrawOrders());
                fragment.setListAdapter(fragment.adapter);
            } else {
                fragment.adapter.addOrders(list.getWithdrawOrders());
                fragment.adapter.notifyDataSetChanged();
            }
            // Advances only after orders were shown, so an empty page or a detached fragment
            // leaves the page number as it was.
            fragment.page++;
        }
        fragment.stopLoading();
    }

    @Override
    public void onErrorReceived(RequestError error) {
        // An error leaves page and allLoaded as they were, so the next click asks for the same
        // page.
        fragment.stopLoading();
    }

    @Override
    protected void showLoading(boolean loading) {
    }
}
