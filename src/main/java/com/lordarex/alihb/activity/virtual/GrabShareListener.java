/*
 * Share callback for the grabbed red-paper detail activity; it keeps the activity but does nothing
 * when a share finishes.
 */
package com.lordarex.alihb.activity.virtual;

import com.lordarex.apptask.promo.ShareHelper;

class GrabShareListener implements ShareHelper.ShareCallback {

  final WXVirtualGrabedRedpaperDetailActivity activity;

  GrabShareListener(WXVirtualGrabedRedpaperDetailActivity av) {
    this.activity = av;
  }

  @Override
  public void onShare() {
  }

}
