/*
 * Ticks a countdown once a second for either a detail screen or a poll screen, against the device
 * clock shifted by the server offset; until the deadline each tick shows the remaining time and
 * reposts itself on that screen's handler, and at the deadline it hands control back to the screen
 * and stops.
 */
package com.lordarex.rpaccount.account.activity;

import com.lordarex.libmars.comm.request.MTHttpGetParams;
import com.lordarex.libmars.utils.TimeUtils;

class CountdownRunnable implements Runnable {
  /**
   * Null when built for a poll screen; run checks pollActivity first, so this is not read in that
   * case.
   */
  final RedpaperDetailActivity activity;
  RedpaperPollActivity pollActivity;

  CountdownRunnable(RedpaperDetailActivity activity) {
    this.activity = activity;
  }

  CountdownRunnable(RedpaperPollActivity pollActivity) {
    this.activity = null;
    this.pollActivity = pollActivity;
  }

  @Override
  public void run() {
    long now = System.currentTimeMillis() + MTHttpGetParams.diffServerTime;
    if (pollActivity != null) {
      // The pool reloads at its start and then shows the grab state.
      if (pollActivity.countdownMillis <= now) {
        pollActivity.refreshRedpaper();
      } else {
        pollActivity.countdownText.setText(TimeUtils.formatDuration(pollActivity.countdownMillis - now));
        pollActivity.countdownHandler.postDelayed(this, 1000);
      }
      return;
    }
    if (activity.countdownTime <= now) {
      activity.onCountdownFinished();
    } else {
      activity.keywordView.setText(TimeUtils.formatDuration((activity.countdownTime - now)));
      activity.handler.postDelayed(this, 1000);
    }
  }
}
