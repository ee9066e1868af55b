/*
 * Loads one grab rank when the fragment's activity is created and shows it as plain text rows. A
 * subclass only picks the request class. The anonymous task sends that request, adding uid and
 * token when a user is logged in, and hands the answer or the error to showRank, which builds a
 * fresh ArrayAdapter each time.
 */
package com.lordarex.rpaccount.account.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.UserAccount;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.request.GetRankUsersParams;
import com.lordarex.rpaccount.account.response.RPUser;
import com.lordarex.rpaccount.account.response.RPUserAccountList;
import com.lordarex.rpaccount.account.task.AccountHttpTask;
import com.lordarex.rpaccount.account.task.FlowReplacingParser;

import java.util.ArrayList;
import java.util.List;

/**
 * One grab rank loaded from the server: the logged-in user's place, then the users in order.
 */
abstract class RankListFragment extends ListFragment {

    /** The rank's request; its uid and token are set when a user is logged in. */
    protected abstract Class<? extends GetRankUsersParams> getParamsClass();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText("暂无排名");
        AccountHttpTask task = new AccountHttpTask(getParamsClass(),
                new FlowReplacingParser<RPUserAccountList>(RPUserAccountList.class)) {
            @Override
            public void onDataReceived(Object data) {
                showRank((RPUserAccountList) data);
            }

            @Override
            public void onErrorResult(RequestError error) {
                // An error that arrives after the view is gone is dropped. Otherwise its message
                // becomes the empty text, and the empty list that follows makes that text show.
                if (getView() != null) {
                    setEmptyText(error.getErrorMessage());
                    showRank(null);
                }
            }

            @Override
            protected void showLoading(boolean loading) {
            }
        };
        // Filled in before executeParallel, so the request that is sent includes them.
        if (AccountManager.getInstance().isLoggedIn()) {
            UserAccount account = AccountManager.getInstance().getAccount();
            ((GetRankUsersParams) task.getParams()).setUid(account.getUid());
            ((GetRankUsersParams) task.getParams()).setToken(account.getToken());
        }
        task.executeParallel();
    }

    private void showRank(RPUserAccountList rank) {
        if (getView() == null) {
            return;
        }
        List<String> lines = new ArrayList<String>();
        if (rank != null && rank.getRankUsers() != null && !rank.getRankUsers().isEmpty()) {
            // The user's own line appears only when the rank is positive; a null or zero rank
            // skips it.
            if (rank.getRank() != null && rank.getRank() > 0) {
                lines.add("我排在第 " + rank.getRank() + " 名");
            }
            // Places count from 1 in the answer's order: with three users the lines read place 1,
            // 2 and 3, after the user's own line when it is present.
            int place = 1;
            for (RPUser user : rank.getRankUsers()) {
                lines.add("第 " + place++ + " 名    " + user.getNickname() + "  "
                        + AmountFormat.formatTenths(user.getMoney()));
            }
        }
        // An empty lines list still gets an adapter, which lets the list show its empty text
        // instead of staying in its loading state.
        setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, lines));
    }
}
