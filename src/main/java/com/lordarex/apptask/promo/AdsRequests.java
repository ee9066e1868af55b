/*
 * Starts ad requests and fires report URLs for returned ads. Each loader builds one of three
 * SMAdsRequestTask subclasses, casts its params to SMAdsParams, attaches an SMPostData carrying
 * the ids, the fixed 720 and 1280 values and the channel, and executes the task. The chosen
 * subclass decides how the result reaches the caller. The report methods take the first ad of a
 * result and send each of its click or display URLs through a new UrlReportRequest with no
 * listener, so send outcomes are never seen here.
 */
package com.lordarex.apptask.promo;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.data.DisplayReport;
import com.lordarex.apptask.data.SMNativeAds;
import com.lordarex.apptask.data.SMNativeAdsResult;
import com.lordarex.apptask.data.SMPostData;
import com.lordarex.apptask.request.SMAdsParams;
import com.lordarex.apptask.task.SMAdsRequestTask;
import com.lordarex.libcomm.listener.DataLoadListener;
import com.lordarex.libcomm.task.DataCallback;
import com.lordarex.libmars.activity.MartianActivity;

import java.util.List;

public class AdsRequests {

  /**
   * No result is returned here. AppTaskAdsCallback fills the passed appTask from the first ad and
   * hands it to callback, or reports an error to it.
   */
  public static void loadAppTaskAd(MartianActivity activity,
                                   String appId,
                                   String adsId,
                                   String channel,
                                   AppTask appTask,
                                   DataLoadListener<AppTask> callback) {
    SMAdsRequestTask task = new AppTaskAdsCallback(appTask, callback);
    SMAdsParams params = (SMAdsParams) task.getParams();
    params.setData(new SMPostData(activity, appId, adsId, 720, 1280, channel));
    task.execute();
  }

  public static void loadNativeAdsByPosition(int page,
                                             int position,
                                             String appId,
                                             String adId,
                                             String channel,
                                             DataLoadListener<SMNativeAdsResult> callback) {
    SMAdsRequestTask task = new NativeAdsByPositionTask(callback);
    SMAdsParams params = (SMAdsParams) task.getParams();
    // Unlike the other two loaders, this SMPostData takes page and position instead of an
    // activity.
    params.setData(new SMPostData(page, position, appId, adId, 720, 1280, channel));
    task.execute();
  }

  public static void loadNativeAds(MartianActivity activity,
                                   String appId, String adsId,
                                   String channel,
                                   DataCallback<SMNativeAdsResult> callback) {
    SMAdsRequestTask task = new NativeAdsTask(callback);
    SMAdsParams params = (SMAdsParams) task.getParams();
    params.setData(new SMPostData(activity, appId, adsId, 720, 1280, channel));
    task.execute();
  }

  /**
   * Only the first ad's click URLs are sent. A null result, a null or empty ad list, or a null or
   * empty click list sends nothing.
   */
  public static void reportClicks(SMNativeAdsResult adsResult) {
    if (adsResult != null
            && adsResult.getAds() != null && !adsResult.getAds().isEmpty()) {
      SMNativeAds ads = adsResult.getAds().get(0);
      List<String> clicks = ads.getClickreport();
      if (clicks != null && clicks.size() > 0) {
        for (String url : clicks) {
          new UrlReportRequest().send(url, null);
        }
      }
    }
  }

  /**
   * Works like reportClicks but for display reports, sending each DisplayReport's reporturl from
   * the first ad only.
   */
  public static void reportDisplays(SMNativeAdsResult result) {
    if (result == null || result.getAds() == null || result.getAds().isEmpty()) {
      return;
    }
    SMNativeAds ad = result.getAds().get(0);
    List<DisplayReport> report = ad.getDisplayreport();
    if (report != null && report.size() > 0) {
      for (DisplayReport dr : report) {
        new UrlReportRequest().send(dr.reporturl, null);
      }
    }
  }

  public static void reportUrl(String url) {
    new UrlReportRequest().send(url, null);
  }

  public static void reportUrls(List<String> urls) {
    if (urls == null || urls.isEmpty()) {
      return;
    }
    for (String url : urls) {
      reportUrl(url);
    }
  }
}
