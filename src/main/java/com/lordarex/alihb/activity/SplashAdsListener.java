/*
 * Decides which splash ad to show once the ads web fragment is ready. Server-provided ids are used
 * when both are present. Otherwise fixed ids are passed to showGdtSplash.
 */
package com.lordarex.alihb.activity;

import android.text.TextUtils;

import com.lordarex.apptask.data.WebpageAds;
import com.lordarex.apptask.fragment.AdsWebViewFragment;

class SplashAdsListener implements AdsWebViewFragment.AdsListener {
  final AppStart activity;

  SplashAdsListener(AppStart a) {
    activity = a;
  }

  @Override
  public void onAdsReady(AdsWebViewFragment fragment, WebpageAds content) {
    if (content != null
        && !TextUtils.isEmpty(content.gdtappid)
        && !TextUtils.isEmpty(content.gdtposid)) {
      // With valid ids but enableGDT false, no splash is shown from here.
      if (content.enableGDT) activity.showGdtSplash(content.gdtappid, content.gdtposid);
    } else {
      activity.showGdtSplash("YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID");
    }
  }

}
