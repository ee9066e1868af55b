package com.lordarex.rpaccount.account.activity;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPUserVirtualRedpaper;

/**
 * The periodic reload of the pool: the pending countdown tick is replaced, the money rolls to the
 * new total and the next refresh is scheduled. Errors are silent; the next refresh tries again.
 */
class RefreshRedpaperTask extends com.lordarex.rpaccount.account.task.auth.GetVirtualRedpaperTask {
  final RedpaperPollActivity activity;

  RefreshRedpaperTask(RedpaperPollActivity activity, MartianActivity ctx) {
    super(ctx);
    this.activity = activity;
  }

  @Override
  public void onDataReceived(Object result) {
    activity.countdownHandler.removeCallbacks(activity.countdownTask);
    activity.showRedpaper((RPUserVirtualRedpaper) result);
    activity.startMoneyRoll();
    activity.pollHandler.post(activity.pollTask);
  }

  @Override
  protected void showLoading(boolean show) {
  }

  @Override
  protected void handleError(RequestError error) {
    activity.pollHandler.post(activity.pollTask);
  }
}
