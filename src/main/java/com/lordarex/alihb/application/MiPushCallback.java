/*
 * Handles Mi push messages. Each message is logged, parsed by the config singleton into a virtual
 * red paper, and shown as a red-paper notification when parsing returns one. Command and
 * registration events are ignored.
 */
package com.lordarex.alihb.application;

import com.lordarex.alihb.ui.NotificationHelper;
import com.lordarex.libmars.utils.LogUtils;
import com.lordarex.mipush.MiPushHelper;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;

class MiPushCallback implements MiPushHelper.MiPushListener {

  final WXConfigSingleton singleton;

  MiPushCallback(WXConfigSingleton singleton) {
    this.singleton = singleton;
  }

  @Override
  public void onCommand(String message) {
  }

  @Override
  public void onRegistered(String regId) {

  }

  @Override
  public void onMessage(String message) {
    // 获取消息内容
    try {
      // Logged before parsing, so the raw message is kept in the log even when parsing throws.
      LogUtils.log(this, "mipush: " + message);
      // Any exception while parsing or notifying is logged. A message that parses to null shows
      // no notification.
      VirtualRedpaper redpaper = singleton.parseRedpaper(message);
      if (redpaper != null) {
        NotificationHelper.showRedpaperNotification(singleton, redpaper);
      }
    } catch (Exception ex) {
      LogUtils.e(this, "mipush: " + ex);
    }
  }

}
