/*
 * On a successful WeChat share, records the share id as force-shared in the singleton and tracks a
 * share event labelled with that id. Error, cancel and start events do nothing.
 */
package com.lordarex.alihb.application;

import com.lordarex.alihb.ui.EventTracker;
import com.social.weixin.WXHelper;

class ForceShareCallback implements WXHelper.ShareListener {

  final WXConfigSingleton singleton;

  final long shareId;

  ForceShareCallback(WXConfigSingleton singleton, long shareId) {
    this.singleton = singleton;
    this.shareId = shareId;
  }

  @Override
  public void onShareError(String errorMessage) {
  }

  @Override
  public void onShareCancelled() {
  }

  @Override
  public void onShareSuccess() {
    singleton.setForceShared(shareId);
    // The label is "forceShare" followed by the id; for shareId 3 it reads "forceShare3".
    EventTracker.trackShare(WXConfigSingleton.getContext(), "forceShare" + shareId);
  }

  @Override
  public void onShareStart() {
  }

}
