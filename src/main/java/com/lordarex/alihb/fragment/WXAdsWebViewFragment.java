/*
 * Turns ad web view events into calls on the hosting activity's AdsWebViewListener. Each callback
 * does nothing while the fragment is detached or when the activity does not implement the
 * listener. The fragment also turns off loading on create and picks its ads endpoint from
 * MarsConfig.testMode.
 */
package com.lordarex.alihb.fragment;

import android.support.v4.app.FragmentActivity;

import com.lordarex.apptask.fragment.AdsWebViewFragment;

public class WXAdsWebViewFragment extends AdsWebViewFragment{

  @Override
  protected boolean shouldLoadOnCreate() {
    return false;
  }

  @Override
  protected void onCountdownFinished() {
    // getActivity returns null once the fragment is detached, so every callback checks it first
    // and returns early.
    FragmentActivity fa = getActivity();
    if (fa == null) {
      return;
    }
    if (fa instanceof AdsWebViewListener) {
      ((AdsWebViewListener) fa).onPageStarted();
    }
  }

  @Override
  protected void onAdsClosed() {
    FragmentActivity fa = getActivity();
    if (fa == null) {
      return;
    }
    if (fa instanceof AdsWebViewListener) {
      ((AdsWebViewListener) fa).onPageFinished();
    }
  }

  @Override
  protected void onAdClicked(String url) {
    FragmentActivity fa = getActivity();
    if (fa == null) {
      return;
    }
    if (fa instanceof AdsWebViewListener) {
      ((AdsWebViewListener) fa).onPageUrlChanged(url);
    }
    // The base click handling runs only after the activity has been given the URL.
    super.onAdClicked(url);
  }

  @Override
  protected void onPageLoaded() {
    FragmentActivity fa = getActivity();
    if (fa == null) {
      return;
    }
    if (fa instanceof AdsWebViewListener) {
      ((AdsWebViewListener) fa).onPageError();
    }
  }

  public interface AdsWebViewListener {

    public void onPageStarted();

    public void onPageFinished();

    public void onPageUrlChanged(String url);

    public void onPageError();
  }

  @Override
  public String getAdsUrl() {
    // testMode selects the test endpoint path, otherwise the production one.
    return com.lordarex.libmars.common.MarsConfig.testMode ?
        "http://203.0.113.10/testredpaper/v2/get_splash_webpage_ads.do":
        "http://203.0.113.10/redpaper/v2/get_splash_webpage_ads.do";
  }
}
