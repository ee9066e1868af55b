/*
 * Shows yesterday's grab rank by handing RankListFragment the yesterday request class. newInstance
 * only creates a fragment, with no arguments.
 */
package com.lordarex.rpaccount.account.fragment;

import com.lordarex.rpaccount.account.request.GetRankUsersParams;
import com.lordarex.rpaccount.account.request.GetYesterdayRankUsersParams;

/**
 * Yesterday's grab rank.
 */
public class YesterdayRankFragment extends RankListFragment {

    public static YesterdayRankFragment newInstance() {
        return new YesterdayRankFragment();
    }

    @Override
    protected Class<? extends GetRankUsersParams> getParamsClass() {
        return GetYesterdayRankUsersParams.class;
    }
}
