package com.lordarex.rpaccount.account.activity;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.task.auth.JoinVirtualRedpaperTask;

/**
 * Joins the pool with the balance. On success the pool is reloaded, so the join state shows, and
 * the share dialog with the reminder is offered.
 */
class JoinRedpaperTask extends JoinVirtualRedpaperTask {
  final RedpaperPollActivity activity;

  JoinRedpaperTask(RedpaperPollActivity activity, MartianActivity ctx) {
    super(ctx);
    this.activity = activity;
  }

  @Override
  public void onDataReceived(Object result) {
    activity.showMessage("参与成功");
    activity.loadRedpaper();
    activity.showShareDialog(activity);
  }

  @Override
  protected void showLoading(boolean show) {
  }

  @Override
  protected void handleError(RequestError error) {
    activity.showMessage("参与失败：" + error.getErrorMessage());
  }
}
