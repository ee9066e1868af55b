/*
 * When the main red paper countdown ends, leaves countdown mode and sets the grab prompt to the
 * grab-now text, the same state VirtualRedpaperCallback sets for a red paper that has already
 * started.
 */
package com.lordarex.alihb.activity;

import com.lordarex.libmars.widget.CountdownTextView;

class CountdownFinishListener implements CountdownTextView.OnCountDownFinishListener {

  final VirtualRedpaperCallback callback;
  CountdownFinishListener(VirtualRedpaperCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onCountDownFinish(CountdownTextView countdownTextView) {
    callback.activity.setCountdownMode(false);
    callback.activity.grabDescText.setText("开抢中，点击立抢");
  }
}
