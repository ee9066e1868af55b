/*
 * Handles Baidu push messages. Each message is logged and passed to the config singleton to parse
 * into a virtual red paper, and a red-paper notification is shown when parsing yields one. Bind
 * and token events are ignored.
 */
package com.lordarex.alihb.application;

import android.content.Context;

import com.lordarex.alihb.ui.NotificationHelper;
import com.lordarex.libmars.utils.LogUtils;
import com.lordarex.libpush.PushHelper;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;

class BaiduPushCallback implements PushHelper.PushListener {

  final WXConfigSingleton singleton;

  BaiduPushCallback(WXConfigSingleton m) {
    singleton = m;
  }

  @Override
  public void onMessage(Context context, String message) {
    // 获取消息内容
    try {
      // The raw message is logged before parsing, so it appears in the log even when parsing then
      // fails.
      LogUtils.log(this, "bdpush: " + message);
      // Any exception while parsing or notifying is logged. A message that parses to null shows
      // no notification.
      VirtualRedpaper redpaper = singleton.parseRedpaper(message);
      if (redpaper != null) {
        NotificationHelper.showRedpaperNotification(singleton, redpaper);
      }
    } catch (Exception ex) {
      LogUtils.e(this, "bdpush: " + ex);
    }
  }

  @Override
  public void onBind(Context context, String appid) {
  }

  @Override
  public void onToken(Context context, String devicetoken) {
    
  }

}
