/*
 * Shows a message with the task's title when an app task's download starts; the click and install
 * callbacks do nothing. RedpaperAppTaskFragment creates one for each tapped task, passing its
 * activity.
 */
package com.lordarex.rpaccount.account.fragment;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.listener.AppTaskListener;
import com.lordarex.libmars.activity.MartianActivity;

/**
 * Tells the user that an app task's download has started.
 */
class TaskDownloadListener implements AppTaskListener {

    private final MartianActivity activity;

    TaskDownloadListener(MartianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskClicked(AppTask task) {
    }

    @Override
    public void onDownloadStarted(AppTask task) {
        activity.showMessage("已开始下载" + task.title);
    }

    @Override
    public void onInstalled(AppTask task) {
    }
}
