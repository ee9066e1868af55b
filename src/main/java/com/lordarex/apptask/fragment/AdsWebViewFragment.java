/*
 * Shows an ad in an embedded WebView and refreshes it on a timer. loadAds starts a
 * WebpageAdsLoader, which stores the fetched WebpageAds here and then either loads the ad page or
 * requests native content that AdsResultCallback passes to showNativeAd. When an ad page finishes
 * loading, a one-second countdown runs through the ad's refresh interval and then calls loadAds
 * again. onStart also triggers a load. Link taps are intercepted to report clicks and open most
 * targets in a separate WebViewActivity, and downloads go through DownloadUtils.
 */
package com.lordarex.apptask.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.base.util.UrlUtils;
import com.lordarex.apptask.R;
import com.lordarex.apptask.promo.AdsRequests;
import com.lordarex.apptask.promo.TaskEventReporter;
import com.lordarex.apptask.data.SMNativeAdsResult;
import com.lordarex.apptask.data.WebpageAds;
import com.lordarex.libmars.activity.WebViewActivity;
import com.lordarex.libmars.common.ConfigSingleton;
import com.lordarex.libmars.fragment.MartianFragment;
import com.lordarex.libmars.utils.DownloadUtils;
import com.lordarex.libmars.widget.MartianWebView;

import java.util.Random;

public class AdsWebViewFragment extends MartianFragment implements MartianWebView.OnPageStateChangedListener {

  /**
   * Notified through dispatchAds, which the shown code calls when a native ad request fails.
   */
  public interface AdsListener {
    public void onAdsReady(AdsWebViewFragment fragment, WebpageAds ads);
  }
  
  private AdsListener listener;
  MartianWebView webView;
  TextView skipButton;
  private View closeContainer;
  /**
   * Native ad content set by AdsResultCallback and read by showNativeAd and by click reporting.
   */
  SMNativeAdsResult adsResult;
  /**
   * Current ad description set by WebpageAdsLoader. While it is null, links are followed in place
   * and finished pages start no countdown.
   */
  WebpageAds webpageAds;
  /**
   * Picked at random on creation and set to true once the user taps a link inside an ad.
   */
  boolean clickable = false;
  
  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_ads_webview, null);
    webView = (MartianWebView) root.findViewById(R.id.mwv_webpage);
    webView.setOnPageStateChangedListener(this);
    if (shouldLoadOnCreate()) {
      // Subclasses can return false from shouldLoadOnCreate to skip this first page load.
      webView.loadUrl("http://203.0.113.10/ads/adindex.html");        
    }
    closeContainer = root.findViewById(R.id.fl_close_container);
    skipButton = (TextView) root.findViewById(R.id.iv_close);
    Random r = new Random();
    clickable = r.nextBoolean();
    // Randomly allow early skip ads.
    if (!clickable) {
      skipButton.setClickable(false);
    }
    skipButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadAds();
      }
    });
    // setOnClickListener makes a view clickable, so the flag is cleared again after the listener
    // is attached.
    if (!clickable) {
      skipButton.setClickable(false);
    }
    return root;
  }

  /**
   * An empty ad list leaves the WebView as it was. Only the first ad is shown: its link wraps its
   * image, and both values are escaped by htmlAttribute before going into the attributes.
   */
  final void showNativeAd() {
    if (adsResult.getAds().isEmpty()) {
      return;
    }
    AdsRequests.reportDisplays(adsResult);
    // The inline script sets the image to the window's inner width and height when it loads and on
    // every resize, so the ad fills the WebView whatever the image's own size.
    String imgHtml = "" 
        + "<html>\n" 
        + "<head>\n" 
        + "    <meta charset=\"utf-8\">\n" 
        + "    <meta name=\"viewport\" content=\"maximum-scale=1.0,minimum-scale=1.0,user-scalable=0,width=device-width,initial-scale=1.0\">\n"
        + "</head>\n" 
        + "<body style=\"margin: 0;\">\n"
        + "<a href=\"" + htmlAttribute(adsResult.getAds().get(0).getLink()) + "\">\n" 
        + "<img id=\"imgid\" src=\"" + htmlAttribute(adsResult.getAds().get(0).getSrc()) + "\"  onload=\"onResize()\">\n"
        + "</a>\n" 
        + "<body>\n" 
        + "<script>" 
        + "window.onresize = onResize;"  
        + "function onResize(e){" 
        + "var img = document.getElementById(\"imgid\");console.log(img.height);img.height = window.innerHeight;img.width = window.innerWidth;" 
        + "}" 
        + "</script>"
        + "<html>";
        webView.setVisibility(View.VISIBLE);
    webView.loadData(imgHtml, "text/html", "UTF-8");
  }  

  /**
   * Null becomes an empty string. Otherwise special characters become entities, so a"b becomes
   * a&quot;b.
   */
  private static String htmlAttribute(String value) {
    return value == null ? "" : TextUtils.htmlEncode(value);
  }
  
  public void setAdsListener(AdsListener event) {
    listener = event;
  }

  protected void dispatchAds(WebpageAds ads) {
    if (listener != null) {
      listener.onAdsReady(this, ads);
    }
  }

  /**
   * Passes the ad's smappid, smapikey and smlid to AdsRequests. The callback keeps ads so its
   * error path can still dispatch it.
   */
  void requestAds(WebpageAds ads) {
    AdsRequests.loadNativeAds(getMartianActivity(),
      ads.smappid,
      ads.smapikey,
      ads.smlid, 
      new AdsResultCallback(this, ads));
  }  
  
  private void showSkipText(int countdown) {
    skipButton.setText("跳过" + countdown);
  }
  
  /**
   * A single shared Runnable, so removeCallbacks can cancel the pending tick by identity.
   */
  private SkipCountdown countdown = new SkipCountdown();
  /**
   * Each run shows one less than secondsLeft and restarts the countdown with that value. Starting
   * from 10, the label reads 9, 8 and so on down to 0 over ten one-second ticks, and the tick that
   * reaches 0 calls onCountdownFinished.
   */
  class SkipCountdown implements Runnable {
    public int secondsLeft = 0;
    @Override
    public void run() {
      showSkipText(secondsLeft - 1);
      startCountdown(secondsLeft - 1);
    }
  }
  
  /**
   * A count of zero or less finishes at once without posting. Otherwise the queued tick is removed
   * first, so calls from onPageFinished and setFragmentVisible leave at most one tick pending.
   */
  private void startCountdown(int seconds) {
    countdown.secondsLeft = seconds;
    if (seconds <= 0) {
      onCountdownFinished();
    } else {
      skipButton.removeCallbacks(countdown);
      skipButton.postDelayed(countdown, 1 * 1000);
    }
  }

  /**
   * Empty hooks for subclasses: onAdClicked runs before a tapped link opens elsewhere, and
   * onPageLoaded runs after every finished page.
   */
  protected void onAdClicked(String adUrl) {
  }

  protected void onPageLoaded() {
  }

  /**
   * By default, the end of the countdown fetches the next ad.
   */
  protected void onCountdownFinished() {
    loadAds();
  }
  
  protected void onAdsClosed() {
  }
  
  protected boolean shouldLoadOnCreate() {
    return true;
  }
  
  /**
   * Every start fetches a fresh ad, while onStop clears the page.
   */
  @Override
  public void onStart() {
    super.onStart();
    loadAds();
  }
  
  final boolean isNativeAd(WebpageAds ads) {
    // Matches the id sm_native in any letter case.
    return ads != null && ads.id != null && ads.id.equalsIgnoreCase("sm_native");
  }

  public void loadAds() {
    // The stored ADS_WEB_VIEW count goes to the loader, which compares it with the ad's
    // showAfterTimes before showing anything.
    int loadCount = ConfigSingleton.getInstance().getCount("ADS_WEB_VIEW");
    new WebpageAdsLoader(this, loadCount).execute(getAdsUrl());
  }

  /**
   * Endpoint for the ad description that loadAds fetches; subclasses can override it.
   */
  public String getAdsUrl() {
    return "http://203.0.113.10/redpaper/v2/get_webpage_ads.do";
  }
  
  /**
   * Showing needs a FragmentManager and also starts a fresh ten-second skip countdown. Hiding
   * cancels the pending tick so no reload fires while hidden.
   */
  public void setFragmentVisible(boolean visible) {
    FragmentManager manager = getFragmentManager();
    if (visible) {
      if (manager != null) {
        manager.beginTransaction().show(this).commit();      
        startCountdown(10);
      }
    } else {
      manager.beginTransaction().hide(this).commit();
      skipButton.removeCallbacks(countdown);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // onPageFinished ignores about:blank, so clearing the page here neither restarts the timer nor
    // reports a load.
    skipButton.removeCallbacks(countdown);
    webView.loadUrl("about:blank");
  }

  @Override
  public void onPageFinished(String url) {
    webView.setVisibility(View.VISIBLE);
    onPageLoaded();
    // A page counts as an ad only when webpageAds is set and the URL is not about:blank. Only then
    // does the close area appear, the refresh countdown start and a loaded event get reported.
    if (webpageAds != null && !"about:blank".equals(url)) {
      closeContainer.setVisibility(View.VISIBLE);
      // A refresh interval of 0 or less calls onCountdownFinished at once, which fetches the next
      // ad.
      startCountdown(webpageAds.refreshIntervalSeconds);      
      TaskEventReporter.trackWebpageAds(getContext(), "loaded - " + webpageAds.id);
    }
  }

  @Override
  public void onPageStarted(String url, Bitmap favicon) {
  }

  @Override
  public void onReceivedError(int errorCode, String description, String failingUrl) {
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
  }

  /**
   * Always returns true, so the WebView never navigates by itself and each branch decides whether
   * to load in place or open elsewhere.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Without ad data, every link is followed inside this WebView.
    if (webpageAds == null) {
      view.loadUrl(url);
    } else {
      // User has clicked on it.
      skipButton.setClickable(true);
      clickable = true;
      // A native ad reports the click to AdsRequests and opens the target in a WebViewActivity,
      // passing the ad's downloadHint.
      if (isNativeAd(webpageAds)) {
        AdsRequests.reportClicks(adsResult);
        onAdClicked(url);
        WebViewActivity.startWebViewActivity(getMartianActivity(), url, (webpageAds == null || webpageAds.downloadHint));
        TaskEventReporter.trackWebpageAds(getContext(), "click - " + webpageAds.id);
      } else if (UrlUtils.isSameUrl(webpageAds.getUrl(), url)) {
        view.loadUrl(url);
      } else if (url.endsWith(".apk")) {
        view.loadUrl(url);
      } else {
        onAdClicked(url);
        WebViewActivity.startWebViewActivity(getMartianActivity(), url, (webpageAds == null || webpageAds.downloadHint));
        TaskEventReporter.trackWebpageAds(getContext(), "click - " + webpageAds.id);
      } 
    }
    return true;
  }

  @Override
  public boolean shouldInterceptLoading(WebView view, String url, String extra) {
    return false;
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition) {
    // Downloads show in the download list by default, but with ad data the ad's downloadHint
    // decides instead.
    boolean showInDownloadList = true;
    if (webpageAds != null) {
      showInDownloadList = webpageAds.downloadHint;
    }
    DownloadUtils.startDownload(getMartianActivity(), url, userAgent, contentDisposition,
        new AdsDownloadListener(this), showInDownloadList);    

  }  

  @Override
  public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
  }

}
