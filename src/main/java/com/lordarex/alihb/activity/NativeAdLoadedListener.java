/*
 * Receives the native ad requested for a "shenmi" row and copies the first ad's text and image
 * into the AppTask. It then rebinds the row and reports its exposure; a missing ad is only logged.
 */
package com.lordarex.alihb.activity;

import android.util.Log;
import android.view.View;

import com.lordarex.apptask.data.AppTask;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.List;

class NativeAdLoadedListener implements NativeAD.NativeAdListener {

  final AdAppListAdapter adapter;
  final AppTask task;
  final View itemView;

  NativeAdLoadedListener(AdAppListAdapter adapter, AppTask task, View itemView) {
    this.adapter = adapter;
    this.task = task;
    this.itemView = itemView;
  }

  @Override
  public void onADLoaded(List<NativeADDataRef> list) {
    if (list == null || list.isEmpty()) {
      return;
    }
    NativeADDataRef ref = list.get(0);
    task.title = ref.getTitle();
    task.name = task.title;
    task.desc = ref.getDesc();
    // App ads use their icon; other ads use their main image.
    if (ref.isAPP()) {
      task.iconUrl = ref.getIconUrl();
    } else {
      task.iconUrl = ref.getImgUrl();
    }
    adapter.bindAdItem(itemView, task);
    // This must follow bindAdItem, which installs an AdItemClickListener that this replaces.
    itemView.setOnClickListener(new NativeAdClickListener(this, ref));
    ref.onExposured(itemView);
  }

  @Override
  public void onNoAD(int errorCode) {
    Log.e("AD_NATIVE", "NOAD");
  }

  @Override
  public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

  }
}
