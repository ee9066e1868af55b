/*
 * Receives the native ad response for one WebpageAds request. A result is stored on the fragment
 * as an SMNativeAdsResult and drawn through showNativeAd, and no result is filtered out first. On
 * error, the fragment falls back to loading its ad's URL as a plain page and passes the original
 * ads object to its listener.
 */
package com.lordarex.apptask.fragment;

import com.lordarex.apptask.data.SMNativeAdsResult;
import com.lordarex.apptask.data.WebpageAds;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.task.DataCallback;

class AdsResultCallback implements DataCallback {
  final AdsWebViewFragment fragment;
  final WebpageAds ads;
  
  AdsResultCallback(AdsWebViewFragment fragment, WebpageAds ads) {
    this.fragment = fragment;
    this.ads = ads;
  }
  
  @Override
  public void onDataReceived(Object param) {
    onResultReceived((SMNativeAdsResult) param);
  }

  @Override
  public boolean onPreDataRecieved(Object param) {
    return shouldIgnoreResult((SMNativeAdsResult) param);
  }

  public void onResultReceived(SMNativeAdsResult result) {
    fragment.adsResult = result;
    fragment.showNativeAd();
  }

  public boolean shouldIgnoreResult(SMNativeAdsResult result) {
    return false;
  }

  @Override
  public void onResultError(RequestError error) {
    if (fragment.webpageAds != null) {
      // Renaming the id makes isNativeAd false, so later link taps and renders use the regular
      // web-ad branch instead of the native one.
      fragment.webpageAds.id = "sm_noads";
      fragment.webView.loadUrl(fragment.webpageAds.getUrl());
    }
    fragment.dispatchAds(ads);
  }

  @Override
  public void onLoading(boolean isLoading) {
  }
  
}
