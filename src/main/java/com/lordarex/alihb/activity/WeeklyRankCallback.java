/*
 * Shows the weekly grab ranking in the activity's rank area: the weekly label, the user's own rank
 * when positive, and the top three weekly users.
 */
package com.lordarex.alihb.activity;

import android.text.Html;
import android.view.View;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.response.RPGrabRankUserWeeklyList;
import com.lordarex.rpaccount.account.task.WeeklyGrabRankTask;

class WeeklyRankCallback extends WeeklyGrabRankTask {

  final MainActivity activity;
  WeeklyRankCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDataReceived(Object result) {
    showWeeklyRank((RPGrabRankUserWeeklyList) result);
  }

  public void showWeeklyRank(RPGrabRankUserWeeklyList response) {
    // With no list or fewer than three weekly users, it hands over to activity.loadTopAccounts
    // instead of showing a partial ranking, unlike TotalRankCallback, which just stops.
    if (response == null || response.getWeeklyRankUsers() == null
        || response.getWeeklyRankUsers().size() < 3) {
      activity.loadTopAccounts();
      return;
    }
    activity.grabRankView.setVisibility(View.VISIBLE);
    activity.grabTipText.setText("周榜");

    // Example: rank 12 shows the number 12 in red inside the rank sentence; rank 0 leaves that
    // text unchanged.
    if (response.getRank() > 0) {
      activity.grabMyRankText.setVisibility(View.VISIBLE);
      activity.grabMyRankText.setText(Html.fromHtml("我排在第 <font color='red'>"
          + response.getRank() + "</font> 名"));
    }

    activity.bindRankUser(0, response.getWeeklyRankUsers().get(0));
    activity.bindRankUser(1, response.getWeeklyRankUsers().get(1));
    activity.bindRankUser(2, response.getWeeklyRankUsers().get(2));
  }

  @Override
  public void onErrorReceived(RequestError e) {}

  @Override
  protected void showLoading(boolean loading) {}
}
