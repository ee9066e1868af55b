/*
 * Answers the fragment's money detail request and fills its list. Any answer marks the list fully
 * loaded and replaces the adapter, while an error shows a message and leaves allLoaded unchanged.
 */
package com.lordarex.rpaccount.account.fragment;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.adapter.MoneyDetailAdapter;
import com.lordarex.rpaccount.account.response.RPGrabUserList;
import com.lordarex.rpaccount.account.task.auth.GetMoneyDetailListTask;

/**
 * Loads the money details of MoneyDetailListFragment. The request has no page, so one answer holds
 * the whole list.
 */
class MoneyDetailLoadTask extends GetMoneyDetailListTask {

    final MoneyDetailListFragment fragment;

    MoneyDetailLoadTask(MoneyDetailListFragment fragment, MartianActivity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onDataReceived(Object result) {
        RPGrabUserList list = (RPGrabUserList) result;
        // Set before the activity check, so even an answer that arrives after the fragment has
        // left its activity ends further loading.
        fragment.allLoaded = true;
        if (fragment.getActivity() != null) {
            fragment.adapter = new MoneyDetailAdapter(fragment.getActivity(), list.getRpGrabUsers());
            fragment.setListAdapter(fragment.adapter);
        }
        fragment.stopLoading();
    }

    @Override
    protected void handleError(RequestError error) {
        fragment.getMartianActivity().showMessage("获取明细失败：" + error.getErrorMessage());
        // Only the loading state ends here, so a later footer or item click can ask again.
        fragment.stopLoading();
    }

    @Override
    protected void showLoading(boolean loading) {
    }
}
