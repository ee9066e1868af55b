/*
 * Shows withdraw orders a page at a time, with the same footer pattern. onCreateView adds a
 * clickable footer, and onStart resets to page 0 with no adapter, then loads. startLoading runs a
 * PagedWithdrawOrderTask for the current page with wostatus 2. stopLoading then sets the footer's
 * text and visibility from allLoaded and adapter.
 */
package com.lordarex.rpaccount.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lordarex.account.res.R;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.libmars.fragment.BaseListFragment;
import com.lordarex.rpaccount.account.adapter.WithdrawOrderAdapter;
import com.lordarex.rpaccount.account.request.GetAllWithdrawOrdersParams;
import com.lordarex.rpaccount.account.task.WithdrawOrderTask;

public class WithdrawOrderListFragment extends BaseListFragment {

    WithdrawOrderAdapter adapter;
    private TextView footerText;
    int page = 0;
    boolean allLoaded = false;

    @Override
    public MartianActivity getMartianActivity() {
        return ((MartianActivity) this.getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ListView listView = (ListView) view.findViewById(android.R.id.list);
        listView.setSelector(R.drawable.selectable_background_yellow);
        View footer = inflater.inflate(R.layout.list_footer_view, null);
        footer.setOnClickListener(new WithdrawFooterClickListener(this));
        footerText = (TextView) footer.findViewById(R.id.tv_footer_text);
        listView.addFooterView(footer);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start, not only the first, clears page and adapter, so returning to the fragment
        // reloads from the first page.
        page = 0;
        adapter = null;
        startLoading();
    }

    @Override
    public void startLoading() {
        // There is no allLoaded check here, so every call sends a request for the current page.
        loadOrders();
        footerText.setText("努力加载中...");
        super.startLoading();
    }

    private void loadOrders() {
        WithdrawOrderTask task = new PagedWithdrawOrderTask(this);
        ((GetAllWithdrawOrdersParams) task.getParams()).setPage(page);
        ((GetAllWithdrawOrdersParams) task.getParams()).setWostatus(2);
        task.executeParallel();
    }

    @Override
    protected void stopLoading() {
        super.stopLoading();
        if (!allLoaded) {
            footerText.setText("点击加载更多");
        } else {
            footerText.setText("已全部加载");
        }
        // Only the footer's text is hidden, and only when everything is loaded yet no adapter has
        // been set; the footer view and its click listener stay in place.
        if (allLoaded && adapter == null) {
            footerText.setVisibility(View.GONE);
        } else {
            footerText.setVisibility(View.VISIBLE);
        }
    }
}
