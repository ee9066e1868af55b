package com.lordarex.alihb.activity;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.listener.AppTaskActionListener;
import com.lordarex.apptask.promo.TaskEventReporter;

/**
 * Reports clicks and download starts for main-list tasks; finish and failure are ignored.
 */
class TaskDownloadCallbackAdapter implements AppTaskActionListener {

  final TaskItemClickListener parentListener;

  TaskDownloadCallbackAdapter(TaskItemClickListener listener) {
    this.parentListener = listener;
  }

  @Override
  public void onAppTaskClick(AppTask task) {
    // Events here are labeled by task.name, while the ad list's TaskClickCallback labels them by
    // task.id.
    TaskEventReporter.trackClick(parentListener.owner.activity, "首页 - " + task.name);
  }

  @Override
  public void onDownloadStart(AppTask task) {
    parentListener.owner.activity.showMsg(
        "已开始下载" + task.name);
    TaskEventReporter.trackDownload(parentListener.owner.activity, "首页 - " + task.name);
  }

  @Override
  public void onDownloadFinished(AppTask task) {

  }

  @Override
  public void onDownloadFailed(AppTask task) {

  }
}
