/*
 * Follows a started app task row. Clicks and download starts are tracked with a home page prefix
 * and the task name, not its id as for ad rows, and a download start also shows a message naming
 * the task.
 */
package com.lordarex.alihb.activity;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.listener.AppTaskListener;
import com.lordarex.apptask.promo.TaskEventReporter;

class TaskDownloadCallbackAdapter implements AppTaskListener {

  final TaskItemClickListener parentListener;

  TaskDownloadCallbackAdapter(TaskItemClickListener listener) {
    this.parentListener = listener;
  }

  @Override
  public void onTaskClicked(AppTask task) {
    TaskEventReporter.trackClick(parentListener.owner.activity, "首页 - " + task.name);
  }

  @Override
  public void onDownloadStarted(AppTask task) {
    parentListener.owner.activity.showMessage(
        "已开始下载" + task.name);
    TaskEventReporter.trackDownload(parentListener.owner.activity, "首页 - " + task.name);
  }

  @Override
  public void onInstalled(AppTask task) {

  }

  public void onDownloadFailed(AppTask task) {

  }
}
