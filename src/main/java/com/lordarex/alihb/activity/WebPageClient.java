/*
 * Logs the start and finish of each page load. When a page finishes, it passes its URL together
 * with the activity to EventTracker.trackDomain; both hooks call the WebViewClient default first.
 */
package com.lordarex.alihb.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lordarex.alihb.ui.EventTracker;
import com.lordarex.libmars.utils.LogUtils;

class WebPageClient extends WebViewClient {

  final MainActivity activity;
  WebPageClient(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    LogUtils.log(this, "Start Loading- " + url);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    LogUtils.log(this, "Finished Loading- " + url);
    EventTracker.trackDomain(activity, url);
  }
}
