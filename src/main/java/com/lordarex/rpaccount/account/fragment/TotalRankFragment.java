/*
 * Shows the total grab rank by giving RankListFragment the base GetRankUsersParams class as its
 * request.
 */
package com.lordarex.rpaccount.account.fragment;

import com.lordarex.rpaccount.account.request.GetRankUsersParams;

/**
 * The total grab rank.
 */
public class TotalRankFragment extends RankListFragment {

    public static TotalRankFragment newInstance() {
        return new TotalRankFragment();
    }

    @Override
    protected Class<? extends GetRankUsersParams> getParamsClass() {
        return GetRankUsersParams.class;
    }
}
