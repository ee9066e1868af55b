/*
 * Reacts to the start of a download by showing a fixed notice and recording an APK download event.
 * The title and URL passed in are ignored.
 */
package com.lordarex.alihb.activity;

import com.lordarex.alihb.ui.EventTracker;
import com.lordarex.apptask.DownloadListener;

class DownloadStartListener implements DownloadListener {
  final MainActivity activity;

  DownloadStartListener(MainActivity a) {
    activity = a;
  }

  @Override
  public void onDownloadStarted(String title, String downloadUrl) {
    activity.showMessage("已开始下载淘小说");
    EventTracker.trackApkDownload(activity, "淘小说.apk");
  }
}
