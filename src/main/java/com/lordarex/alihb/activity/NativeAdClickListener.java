/*
 * Forwards a tap on a native ad row to the ad data's onClicked, passing the row view the load
 * listener bound rather than the clicked view.
 */
package com.lordarex.alihb.activity;

import android.view.View;

import com.qq.e.ads.nativ.NativeADDataRef;

class NativeAdClickListener implements View.OnClickListener {

  final NativeAdLoadedListener loadListener;
  final NativeADDataRef adRef;

  NativeAdClickListener(NativeAdLoadedListener loadListener, NativeADDataRef adRef) {
    this.loadListener = loadListener;
    this.adRef = adRef;
  }

  @Override
  public void onClick(View v) {
    adRef.onClicked(loadListener.itemView);
  }
}
