/*
 * Shows today's grab rank by handing RankListFragment the today request class. newInstance only
 * creates a fragment, with no arguments.
 */
package com.lordarex.rpaccount.account.fragment;

import com.lordarex.rpaccount.account.request.GetRankUsersParams;
import com.lordarex.rpaccount.account.request.GetTodayRankUsersParams;

/**
 * Today's grab rank.
 */
public class TodayRankFragment extends RankListFragment {

    public static TodayRankFragment newInstance() {
        return new TodayRankFragment();
    }

    @Override
    protected Class<? extends GetRankUsersParams> getParamsClass() {
        return GetTodayRankUsersParams.class;
    }
}
