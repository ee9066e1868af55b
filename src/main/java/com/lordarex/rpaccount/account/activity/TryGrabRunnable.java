package com.lordarex.rpaccount.account.activity;

/**
 * One second of the refresh period, posted by tryGrab.
 */
class TryGrabRunnable implements Runnable {
  final RedpaperPollActivity activity;
  final long timeMillis;
  final long currentMillis;
  final long endMillis;

  TryGrabRunnable(RedpaperPollActivity activity, long timeMillis, long currentMillis, long endMillis) {
    this.activity = activity;
    this.timeMillis = timeMillis;
    this.currentMillis = currentMillis;
    this.endMillis = endMillis;
  }

  @Override
  public void run() {
    activity.tryGrab(timeMillis, endMillis, currentMillis + 1000);
  }
}
