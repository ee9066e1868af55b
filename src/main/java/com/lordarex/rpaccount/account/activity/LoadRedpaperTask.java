/*
 * Fetches one pool, hides the loading hint, and hands the result to activity.showRedpaper; a
 * failure hides the hint and shows an error message instead.
 */
package com.lordarex.rpaccount.account.activity;

import android.view.View;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPUserVirtualRedpaper;

/**
 * Loads the pool by vrid for the pool screen. The first load also asks for the previous and next
 * pools.
 */
class LoadRedpaperTask extends com.lordarex.rpaccount.account.task.auth.GetVirtualRedpaperTask {
  final RedpaperPollActivity activity;

  LoadRedpaperTask(RedpaperPollActivity activity, MartianActivity ctx) {
    super(ctx);
    this.activity = activity;
  }

  @Override
  public void onDataReceived(Object result) {
    activity.loadingHint.setVisibility(View.GONE);
    activity.showRedpaper((RPUserVirtualRedpaper) result);
    // The neighbour list is requested only while neither neighbour is known and the screen is
    // still open. Once a neighbour has been found, later loads skip it, but a pool with no
    // neighbours asks again on every load.
    if (!activity.isFinishing() && activity.prePollRedpaper == null && activity.nextRedpaper == null) {
      activity.loadRedpaperList();
    }
  }

  @Override
  protected void showLoading(boolean show) {
  }

  @Override
  protected void handleError(RequestError error) {
    activity.loadingHint.setVisibility(View.GONE);
    activity.showMessage("获取流量失败：" + error.getErrorMessage());
  }
}
