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
    // Posted on a view, so it can still run after the screen closed; the chain ends there.
    if (activity.isFinishing()) {
      return;
    }
    activity.tryGrab(timeMillis, endMillis, currentMillis + 1000);
  }
}
