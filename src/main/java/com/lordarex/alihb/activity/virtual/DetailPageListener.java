/*
 * Picks the splash ad ids that the Alipay detail activity loads once the ads web view reports its
 * ads.
 */
package com.lordarex.alihb.activity.virtual;

import android.text.TextUtils;

import com.lordarex.apptask.data.WebpageAds;
import com.lordarex.apptask.fragment.AdsWebViewFragment;

class DetailPageListener implements AdsWebViewFragment.AdsListener {

  final WXVirtualAlipayRedpaperDetailActivity activity;

  DetailPageListener(WXVirtualAlipayRedpaperDetailActivity m) {
    activity = m;
  }

  @Override
  public void onAdsReady(AdsWebViewFragment webview, WebpageAds ads) {
    // The served ids are used only when both are non-empty. If they are present but enableGDT is
    // false, no splash ad loads at all.
    if (ads != null && !TextUtils.isEmpty(ads.gdtappid)
        && !TextUtils.isEmpty(ads.gdtposid)) {
      if (ads.enableGDT) {
        activity.loadSplashAd(ads.gdtappid, ads.gdtposid);
      }
    } else {
      // Reached when ads is null or either id is empty, so in these cases a splash ad still loads,
      // using the fixed ids here.
      activity.loadSplashAd("YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID");
    }
  }

}
