/*
 * Handles the share dialog. Index 0 shares a promo text with the app name and the configured
 * flowShareLink. Index 1 sends the wx_share_content string through shareToWx. Any other index does
 * nothing.
 */
package com.lordarex.alihb.activity;

import android.content.DialogInterface;

import com.lordarex.alihb.R;
import com.lordarex.alihb.application.WXConfigSingleton;

class ShareDialogClickListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  ShareDialogClickListener(MainActivity a) {
    activity = a;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (which == 0) {
      // The first argument is the share title. The second is the body, ending with the link read
      // from the current config.
      activity.shareText(
          "分享" + activity.getString(R.string.app_name),
          "【"
              + activity.getString(R.string.app_name)
              + "】"
              + "每日上千流量猎手大派送，抢流量抢到手软，每天都像过大年！！！ 猛击下载: "
              + WXConfigSingleton.getInstance().configManager.getConfig().flowShareLink);
    } else if (which == 1) {
      WXConfigSingleton.getInstance()
          .shareToWx(activity, activity.getString(R.string.wx_share_content));
    }
  }
}
