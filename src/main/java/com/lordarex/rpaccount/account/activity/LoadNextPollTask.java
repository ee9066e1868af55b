package com.lordarex.rpaccount.account.activity;

import com.lordarex.rpaccount.account.response.VirtualRedpaper;

/**
 * Finds the pool after this screen's one and opens it.
 */
class LoadNextPollTask extends LoadRedpaperListTask {

  LoadNextPollTask(RedpaperPollActivity activity) {
    super(activity, activity);
  }

  @Override
  void onNeighbours(VirtualRedpaper prePool, VirtualRedpaper nextPool) {
    showNextPool(nextPool);
    if (nextPool != null) {
      activity.showNextPoll(nextPool, true);
    }
  }
}
