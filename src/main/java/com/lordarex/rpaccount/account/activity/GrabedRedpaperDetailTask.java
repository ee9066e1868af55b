/*
 * Fetches the detail of one grabbed red paper for GrabedRedpaperDetailActivity and stores its
 * money in the activity's coins before displaying it. A failed request shows the error and closes
 * the activity.
 */
package com.lordarex.rpaccount.account.activity;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPGrabUser;
import com.lordarex.rpaccount.account.task.auth.GetGrabedRedpaperTask;

class GrabedRedpaperDetailTask extends GetGrabedRedpaperTask {

  final GrabedRedpaperDetailActivity activity;

  GrabedRedpaperDetailTask(GrabedRedpaperDetailActivity activity, MartianActivity context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onDataReceived(Object result) {
    onDetailLoaded((RPGrabUser) result);
  }

  @Override
  protected void handleError(RequestError error) {
    activity.showMessage("获取流量详情失败：" + error.toString());
    activity.finish();
  }

  public void onDetailLoaded(RPGrabUser item) {
    // A null item leaves coins at 0 and the amount text unchanged.
    if (item != null) {
      activity.coins = item.getMoney();
      activity.showMoney(item.getMoney());
    }
  }

  /**
   * Left empty, so the request shows no loading indicator.
   */
  @Override
  protected void showLoading(boolean loading) {}

}
