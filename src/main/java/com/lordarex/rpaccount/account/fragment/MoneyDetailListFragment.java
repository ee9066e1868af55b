/*
 * Shows a list of money detail entries that loads more on demand, with a tappable footer that
 * reports load state. onCreateView adds the footer and keeps its text view. onStart starts the
 * first load while no adapter exists. startLoading runs a MoneyDetailLoadTask, carrying vrid when
 * it is non-zero, and stopLoading sets the footer to all-loaded or tap-for-more according to
 * allLoaded.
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
import com.lordarex.rpaccount.account.adapter.MoneyDetailAdapter;
import com.lordarex.rpaccount.account.request.auth.MTGetMoneyDetaiListParams;
import com.lordarex.rpaccount.account.task.auth.GetMoneyDetailListTask;

public class MoneyDetailListFragment extends BaseListFragment {

    MoneyDetailAdapter adapter;
    private TextView footerText;
    /**
     * Zero means the request carries no vrid; loadDetails copies any other value into the task
     * params.
     */
    long vrid = 0;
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
        // Inflated with no parent, so the layout params on the footer's root in XML are not
        // applied; the ListView supplies its own when the footer is added.
        View footer = inflater.inflate(R.layout.list_footer_view, null);
        footer.setOnClickListener(new FooterClickListener(this));
        footerText = (TextView) footer.findViewById(R.id.tv_footer_text);
        listView.addFooterView(footer);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs only while adapter is null, so a restart after an adapter exists neither sets the
        // item listener again nor reloads.
        if (adapter == null) {
            this.getListView().setOnItemClickListener(new ItemClickListener(this));
            startLoading();
        }
    }

    @Override
    public void startLoading() {
        // Returns early only when allLoaded is true and an adapter exists. footerText must already
        // be set, which holds because onCreateView runs before onStart.
        if (allLoaded && adapter != null) {
            return;
        }
        footerText.setText("努力加载中...");
        loadDetails();
        super.startLoading();
    }

    private void loadDetails() {
        GetMoneyDetailListTask task = new MoneyDetailLoadTask(this, getMartianActivity());
        if (vrid != 0) {
            ((MTGetMoneyDetaiListParams) task.getParams()).setVrid(vrid);
        }
        task.executeParallel();
    }

    @Override
    protected void stopLoading() {
        super.stopLoading();
        if (allLoaded) {
            footerText.setText("已全部加载");
        } else {
            footerText.setText("点击加载更多");
        }
    }
}
