/*
 * Fetches the type-6 list of pools and looks for this screen's pool by comparing each entry's vrid
 * with activity.redpaperId. The entries just before and after the match in list order go to
 * onNeighbours. By default onNeighbours stores both on the activity and shows or hides the
 * previous text and the next button; subclasses may override it to act differently. A failed
 * request only shows a message through the context.
 */
package com.lordarex.rpaccount.account.activity;

import android.view.View;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;
import com.lordarex.rpaccount.account.response.VirtualRedpaperList;
import com.lordarex.rpaccount.account.task.RedpapersByTypeTask;

import java.util.List;

/**
 * Loads the pools (type 6, earliest first) and keeps the ones before and after this screen's
 * pool; the previous and next controls show only when there is such a pool.
 */
class LoadRedpaperListTask extends RedpapersByTypeTask {
  static final int POOL_TYPE = 6;
  final RedpaperPollActivity activity;
  final MartianActivity context;

  LoadRedpaperListTask(RedpaperPollActivity activity, MartianActivity context) {
    super(POOL_TYPE);
    this.activity = activity;
    this.context = context;
  }

  @Override
  public void onDataReceived(VirtualRedpaperList list) {
    List<VirtualRedpaper> pools = list.getVirtualRedpapers();
    // Stops at the first match; with no match neither control is touched. Example: three pools
    // with the match at index 0 give prePool null and nextPool pools[1].
    for (int i = 0; i < pools.size(); i++) {
      if (pools.get(i).getVrid() != null && pools.get(i).getVrid() == activity.redpaperId) {
        onNeighbours(i > 0 ? pools.get(i - 1) : null, i + 1 < pools.size() ? pools.get(i + 1) : null);
        return;
      }
    }
  }

  void onNeighbours(VirtualRedpaper prePool, VirtualRedpaper nextPool) {
    showPrePool(prePool);
    showNextPool(nextPool);
  }

  final void showPrePool(VirtualRedpaper prePool) {
    activity.prePollRedpaper = prePool;
    activity.prePollText.setVisibility(prePool != null ? View.VISIBLE : View.GONE);
  }

  final void showNextPool(VirtualRedpaper nextPool) {
    activity.nextRedpaper = nextPool;
    activity.nextPollButton.setVisibility(nextPool != null ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onErrorResult(RequestError error) {
    context.showMessage("获取流量池失败：" + error.getErrorMessage());
  }

  @Override
  protected void showLoading(boolean loading) {
  }
}
