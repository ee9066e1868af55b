/*
 * Handles a download started from the ad web view. If an ad is loaded, it reports a download event
 * tagged with the ad's id. It then shows a toast ending with the download URL in every case.
 */
package com.lordarex.apptask.fragment;

import com.lordarex.apptask.promo.TaskEventReporter;
import com.lordarex.libmars.utils.DownloadUtils;

class AdsDownloadListener implements DownloadUtils.OnDownloadStartedListener {
  final AdsWebViewFragment fragment;
  
  AdsDownloadListener(AdsWebViewFragment ads) {
    fragment = ads;
  }
  
  @Override
  public void onDownloadStarted(String url, String filePath) {
    if (fragment.webpageAds != null) {
      TaskEventReporter.trackWebpageAds(fragment.getContext(),
        "download - " + fragment.webpageAds.id);
    }
    fragment.showToast("已开始下载" + url);
  }

}
