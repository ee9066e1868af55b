package com.lordarex.rpaccount.account.activity;

import com.lordarex.rpaccount.account.response.VirtualRedpaper;

/**
 * Finds the pool before this screen's one and opens it.
 */
class LoadPrePollTask extends LoadRedpaperListTask {

  LoadPrePollTask(RedpaperPollActivity activity) {
    super(activity, activity);
  }

  @Override
  void onNeighbours(VirtualRedpaper prePool, VirtualRedpaper nextPool) {
    showPrePool(prePool);
    if (prePool != null) {
      activity.showPrePoll(prePool, true);
    }
  }
}
