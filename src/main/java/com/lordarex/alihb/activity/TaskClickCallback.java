/*
 * Follows a started ad row task. A click is tracked under the task id with a home page prefix and
 * the task's click report URLs are sent; a download start shows a message with the task name and
 * is tracked; install and failure do nothing.
 */
package com.lordarex.alihb.activity;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.listener.AppTaskListener;
import com.lordarex.apptask.promo.AdsRequests;
import com.lordarex.apptask.promo.TaskEventReporter;

class TaskClickCallback implements AppTaskListener {

  final AdItemClickListener clickListener;

  TaskClickCallback(AdItemClickListener adItemClickListener) {
    this.clickListener = adItemClickListener;
  }

  @Override
  public void onTaskClicked(AppTask task) {
    TaskEventReporter.trackClick(clickListener.adapter.activity, "首页 - " + task.id);
    AdsRequests.reportUrls(task.clickReportUrls);
  }

  @Override
  public void onDownloadStarted(AppTask task) {
    clickListener.adapter.activity.showMessage(
        "已开始下载" + task.name);
    TaskEventReporter.trackDownload(clickListener.adapter.activity, "首页 - " + task.id);
  }

  @Override
  public void onInstalled(AppTask task) {}

  public void onDownloadFailed(AppTask task) {}
}
