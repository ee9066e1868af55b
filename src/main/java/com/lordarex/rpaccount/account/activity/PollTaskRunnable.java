package com.lordarex.rpaccount.account.activity;

import com.lordarex.libmars.comm.request.MTHttpGetParams;

/**
 * Starts one refresh period of the pool: tryGrab ticks each second and reloads the pool when the
 * period is over, as long as the pool is still open.
 */
class PollTaskRunnable implements Runnable {
  static final long REFRESH_PERIOD = 5000;
  final RedpaperPollActivity activity;

  PollTaskRunnable(RedpaperPollActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    long now = System.currentTimeMillis() + MTHttpGetParams.diffServerTime;
    activity.tryGrab(now, now + REFRESH_PERIOD, now);
  }
}
