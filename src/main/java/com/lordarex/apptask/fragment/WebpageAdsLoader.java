/*
 * Runs the ad description request and applies its result to the fragment. renderAds stores the
 * WebpageAds on the fragment and hides the fragment for hidden or URL-less ads. It waits until the
 * load count reaches showAfterTimes, resizes the fragment's view, then loads the page or requests
 * native content.
 */
package com.lordarex.apptask.fragment;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.lordarex.apptask.task.AsyncAdsTask;
import com.lordarex.apptask.data.WebpageAds;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.common.ConfigSingleton;
import com.lordarex.libmars.utils.LogUtils;

class WebpageAdsLoader extends AsyncAdsTask {
  
  final AdsWebViewFragment fragment;
  final int loadCount;
  
  WebpageAdsLoader(AdsWebViewFragment ads, int count) {
    fragment = ads;
    loadCount = count;
  }
  
  @Override
  public void onDataReceived(Object param) {
    renderAds((WebpageAds) param);
  }

  public void renderAds(WebpageAds ads) {
    // A fragment without a view, as after onDestroyView, gets no update at all, not even
    // webpageAds.
    if (fragment.getView() == null) {
      return;
    }
    fragment.webpageAds = ads;
    LogUtils.log("adsId", "" + fragment.webpageAds.id);
    if (fragment.webpageAds.isHided() || TextUtils.isEmpty(fragment.webpageAds.getUrl())) {
      fragment.setFragmentVisible(false);
      return;
    }
    // With showAfterTimes 3, counts 0 to 2 return here and 3 or more go on. The ad stays stored on
    // the fragment, but no page is loaded.
    if (loadCount < fragment.webpageAds.showAfterTimes) {
      // Not the time yet.
      return;
    }
    String webpageAdsUrl = fragment.webpageAds.getUrl();
    LogUtils.log(this, webpageAdsUrl);
    
    ViewGroup.LayoutParams params = fragment.getView().getLayoutParams();
    // Width and height are in dp and are converted to pixels. A value of zero or less keeps the
    // current layout size.
    if (fragment.webpageAds.width > 0) {
      params.width = ConfigSingleton.dip2px(fragment.getContext(), fragment.webpageAds.width);
    }
    if (fragment.webpageAds.height > 0) {
      params.height = ConfigSingleton.dip2px(fragment.getContext(), fragment.webpageAds.height);
    }
    LogUtils.log(this, "width: " + params.width + " height:" + params.height);
    fragment.getView().setLayoutParams(params);
    if (fragment.isNativeAd(fragment.webpageAds)) {
      fragment.requestAds(fragment.webpageAds);
    } else {
      fragment.webView.loadUrl(webpageAdsUrl);                        
    }
  }

  @Override
  public void onError(RequestError error) {
  }
  
  @Override
  protected void showLoading(boolean isLoading) {
  }
}
