package com.lordarex.alihb.activity.virtual;

import com.lordarex.apptask.promo.PromoHelper;

class GrabShareListener implements PromoHelper.OnActionListener {

  final WXVirtualGrabedRedpaperDetailActivity activity;

  GrabShareListener(WXVirtualGrabedRedpaperDetailActivity av) {
    this.activity = av;
  }

  /**
   * Nothing happens after the share action.
   */
  @Override
  public void onAction() {
  }

}
