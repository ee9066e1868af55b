/*
 * Loads one virtual redpaper for a detail screen and feeds it back: success hides the loading hint
 * and passes the result to showRedpaper, while failure hides it and shows the request error.
 */
package com.lordarex.rpaccount.account.activity;

import android.view.View;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPUserVirtualRedpaper;

class GetVirtualRedpaperTask extends com.lordarex.rpaccount.account.task.auth.GetVirtualRedpaperTask {
  final RedpaperDetailActivity activity;

  GetVirtualRedpaperTask(RedpaperDetailActivity activity, MartianActivity ctx) {
    super(ctx);
    this.activity = activity;
  }

    @Override
    public void onDataReceived(Object result) {

        onRedpaperLoaded((RPUserVirtualRedpaper) result);
    }

    @Override
  protected void showLoading(boolean show) {
  }

  @Override
  protected void handleError(RequestError error) {
    activity.loadingHint.setVisibility(View.GONE);
    activity.showMessage("获取流量失败：" + error.toString());
  }

  public void onRedpaperLoaded(RPUserVirtualRedpaper result) {
    activity.loadingHint.setVisibility(View.GONE);
    activity.showRedpaper(result);
  }
}
