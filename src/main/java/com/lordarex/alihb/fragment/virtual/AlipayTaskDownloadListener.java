/*
 * Receives task events from AppTaskDownloads and reports clicks and download starts through
 * TaskEventReporter, labelled with a fixed category prefix and the task name; finish and install
 * events do nothing.
 */
package com.lordarex.alihb.fragment.virtual;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.listener.AppTaskListener;
import com.lordarex.apptask.promo.TaskEventReporter;

class AlipayTaskDownloadListener implements AppTaskListener{
  
  final AlipayTaskClickListener clickListener;
  
  AlipayTaskDownloadListener(AlipayTaskClickListener listener) {
    this.clickListener = listener;
  }
  
  @Override
  public void onTaskClicked(AppTask task) {
    TaskEventReporter.trackClick(clickListener.loader.fragment.getMartianActivity(),
        "VIP流量 - " + task.name);
  }

  @Override
  public void onDownloadStarted(AppTask task) {
    // The toast goes to the owning fragment, reached as clickListener.loader.fragment.
    clickListener.loader.fragment.showToast("已开始下载" + task.name);
    TaskEventReporter.trackDownload(
        clickListener.loader.fragment.getMartianActivity(),
        "VIP流量 - " + task.name);
  }

  public void onDownloadFinished(AppTask task) {
  }

  @Override
  public void onInstalled(AppTask task) {
  }

}
