/*
 * Starts an app task row's task through AppTaskDownloads on tap, with a
 * TaskDownloadCallbackAdapter receiving its click and download events.
 */
package com.lordarex.alihb.activity;

import android.view.View;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.promo.AppTaskDownloads;

class TaskItemClickListener implements View.OnClickListener {

  final AppTaskListAdapter owner;
  final AppTask task;

  TaskItemClickListener(AppTaskListAdapter listAdapter, AppTask task) {
    this.owner = listAdapter;
    this.task = task;
  }

  @Override
  public void onClick(View v) {
    AppTaskDownloads.startTask(
        owner.activity, task, new TaskDownloadCallbackAdapter(this));
  }
}
