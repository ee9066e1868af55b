/*
 * Timeout task that opens the main screen unless the splash has already launched it.
 */
package com.lordarex.alihb.activity;

class SplashTimeoutRunnable implements Runnable {
  final AppStart activity;

  SplashTimeoutRunnable(AppStart a) {
    activity = a;
  }

  @Override
  public void run() {
    // The launched check keeps a late timeout from launching the main screen twice.
    if (!activity.launched) {
      activity.launchMain();
    }
  }
}
