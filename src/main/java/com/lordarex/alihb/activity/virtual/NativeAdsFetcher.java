/*
 * Loads app tasks and native ads for the Alipay detail activity and writes the results into that
 * activity. A task list is stored only after each task's exposure URLs are reported. Native ads
 * set the title and link from the first ad, and a single task sets them from its title and
 * homepage. Loading and error events are ignored.
 */
package com.lordarex.alihb.activity.virtual;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.data.AppTaskList;
import com.lordarex.apptask.data.SMNativeAds;
import com.lordarex.apptask.data.SMNativeAdsResult;
import com.lordarex.apptask.loader.AppTaskLoader;
import com.lordarex.apptask.promo.AdsRequests;
import com.lordarex.libcomm.error.RequestError;

class NativeAdsFetcher extends AppTaskLoader {

  final WXVirtualAlipayRedpaperDetailActivity activity;

  NativeAdsFetcher(WXVirtualAlipayRedpaperDetailActivity m, int type, int postype) {
    super(type, postype);
    activity = m;
  }

  @Override
  public void onAppTaskList(AppTaskList taskList) {
    // A null or empty list returns early, so the activity keeps whatever appTaskList it held
    // before.
    if (taskList == null || taskList.getApps() == null || taskList.getApps().isEmpty()) {
      return;
    }
    for (AppTask task : taskList.getApps()) {
      AdsRequests.reportUrls(task.exposeReportUrls);
    }
    activity.appTaskList = taskList;
  }

  @Override
  protected void showLoading(boolean loading) {

  }

  @Override
  public void onNativeAds(SMNativeAdsResult nativeAds, AppTask task) {
    // Assigned before the empty check, so an empty result still replaces the activity's earlier
    // native ads. Only the first ad is shown and reported as displayed; for three ads, index 0 is
    // used and the other two are kept but unused here.
    activity.nativeAds = nativeAds;
    if (!nativeAds.getAds().isEmpty()) {
      SMNativeAds ads = nativeAds.getAds().get(0);
      activity.setAdsTitle(ads.getDesc());
      activity.setUrl(ads.getLink());
      AdsRequests.reportDisplays(nativeAds);
    }
  }

  @Override
  public void onResultError(RequestError error) {
  }

  @Override
  public void onAppTask(AppTask task) {
    activity.setAdsTitle(task.title);
    activity.setUrl(task.homepageUrl);
  }

}
