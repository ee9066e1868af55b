/*
 * Records in the singleton whether the last WeChat share succeeded: success sets true and cancel
 * sets false. Errors and share start leave the flag as it was.
 */
package com.lordarex.alihb.application;

import com.social.weixin.WXHelper;

class ShareStateCallback implements WXHelper.ShareListener {

  final WXConfigSingleton singleton;

  ShareStateCallback(WXConfigSingleton singleton) {
    this.singleton = singleton;
  }

  @Override
  public void onShareError(String errorMessage) {
  }

  @Override
  public void onShareCancelled() {
    singleton.setShareSucceeded(false);
  }

  @Override
  public void onShareSuccess() {
    singleton.setShareSucceeded(true);
  }

  @Override
  public void onShareStart() {
  }

}
