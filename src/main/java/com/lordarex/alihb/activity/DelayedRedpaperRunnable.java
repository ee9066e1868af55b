package com.lordarex.alihb.activity;

class DelayedRedpaperRunnable implements Runnable {

  final MainActivity activity;
  final boolean showNow;

  DelayedRedpaperRunnable(MainActivity activity, boolean showredpaperNow) {
    this.activity = activity;
    this.showNow = showredpaperNow;
  }

  @Override
  public void run() {
    // pollVirtualRedpaper is read when the runnable runs, not when it is posted.
    activity.setPollGrabState(activity.pollVirtualRedpaper, showNow);
  }
}
