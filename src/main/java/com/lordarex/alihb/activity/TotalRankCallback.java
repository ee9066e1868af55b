/*
 * Shows the overall grab ranking in the activity's rank area: the overall label, the user's own
 * rank when known, and the top three users.
 */
package com.lordarex.alihb.activity;

import android.text.Html;
import android.view.View;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.response.RPUserAccountList;
import com.lordarex.rpaccount.account.task.UserAccountRankTask;

class TotalRankCallback extends UserAccountRankTask {

  final MainActivity activity;

  TotalRankCallback(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public void onDataReceived(Object result) {
    showTotalRank((RPUserAccountList) result);
  }

  public void showTotalRank(RPUserAccountList response) {

    // Fewer than three ranked users shows nothing at all and has no fallback, so the rank area
    // keeps whatever state it had.
    if (response == null || response.getRankUsers() == null || response.getRankUsers().size() < 3) {
      return;
    }
    activity.grabRankView.setVisibility(View.VISIBLE);
    activity.grabTipText.setText("总榜");

    // A rank of 0 or below leaves the own-rank text as it was; rank 7 shows the 7 in red.
    if (response.getRank() > 0) {
      activity.grabMyRankText.setVisibility(View.VISIBLE);
      activity.grabMyRankText.setText(Html.fromHtml("我排在第 <font color='red'>"
          + response.getRank() + "</font> 名"));
    }

    activity.bindRankUser(0, response.getRankUsers().get(0));
    activity.bindRankUser(1, response.getRankUsers().get(1));
    activity.bindRankUser(2, response.getRankUsers().get(2));
  }

  @Override
  public void onErrorReceived(RequestError e) {}

  @Override
  protected void showLoading(boolean loading) {}
}
