/*
 * Handles a tap on an ad row: for a task with id "shenmi" it reports a click on the
 * SMNativeAdsResult stored in the view's tag. It then starts the task through AppTaskDownloads
 * with a TaskClickCallback for the follow-up events.
 */
package com.lordarex.alihb.activity;

import android.view.View;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.data.SMNativeAdsResult;
import com.lordarex.apptask.promo.AppTaskDownloads;

class AdItemClickListener implements View.OnClickListener {

  final AdAppListAdapter adapter;
  final AppTask task;

  AdItemClickListener(AdAppListAdapter appListAdapter, AppTask task) {
    this.adapter = appListAdapter;
    this.task = task;
  }

  @Override
  public void onClick(View v) {
    if (task.id != null && task.id.equals("shenmi")) {
      Object obj = v.getTag();
      if (obj != null && obj instanceof SMNativeAdsResult) {
        adapter.reportSMNativeAdsClick((SMNativeAdsResult) obj);
      }
    }
    AppTaskDownloads.startTask(
        adapter.activity, task, new TaskClickCallback(this));
  }
}
