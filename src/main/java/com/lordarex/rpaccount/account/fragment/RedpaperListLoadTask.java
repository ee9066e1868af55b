/*
 * Delivers the rounds request of a VirtualRedpaperListFragment back to it, acting only while the
 * fragment still has an activity.
 */
package com.lordarex.rpaccount.account.fragment;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.response.VirtualRedpaperList;
import com.lordarex.rpaccount.account.task.RedpapersByTypeTask;

/**
 * Feeds the loaded rounds to the list; nothing happens once the fragment has left its screen.
 */
class RedpaperListLoadTask extends RedpapersByTypeTask {
  final VirtualRedpaperListFragment fragment;

  RedpaperListLoadTask(VirtualRedpaperListFragment fragment) {
    // The type is read once here, so a fragment's getRedpaperType must return its value before
    // loadRedpapers runs.
    super(fragment.getRedpaperType());
    this.fragment = fragment;
  }

  @Override
  public void onDataReceived(VirtualRedpaperList list) {
    if (fragment.getActivity() != null) {
      fragment.showRedpapers(list.getVirtualRedpapers());
    }
  }

  @Override
  public void onErrorResult(RequestError error) {
    if (fragment.getActivity() != null) {
      fragment.stopLoading();
      // The error message becomes the empty text after loading stops.
      fragment.setEmptyText("获取流量失败：" + error.getErrorMessage());
    }
  }

  @Override
  protected void showLoading(boolean loading) {
  }
}
