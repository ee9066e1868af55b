/*
 * Applies the poll red paper grab state when run, reading activity.pollVirtualRedpaper at run time
 * rather than when the runnable was built.
 */
package com.lordarex.alihb.activity;

class DelayedRedpaperRunnable implements Runnable {

  final MainActivity activity;
  final boolean showNow;

  DelayedRedpaperRunnable(MainActivity activity, boolean showNow) {
    this.activity = activity;
    this.showNow = showNow;
  }

  @Override
  public void run() {
    activity.setPollGrabState(activity.pollVirtualRedpaper, showNow);
  }
}
