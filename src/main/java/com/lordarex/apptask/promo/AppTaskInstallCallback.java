/*
 * Listener handed to the confirm dialog by downloadTaskApk. Once the user confirms and the
 * download starts, it adds the task to DownloadRecords, so a later downloadTaskApk can install the
 * saved file. It then tells the optional AppTaskListener that the download began.
 */
package com.lordarex.apptask.promo;

import com.lordarex.apptask.DownloadListener;
import com.lordarex.apptask.DownloadRecords;
import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.listener.AppTaskListener;
import com.lordarex.libmars.activity.MartianActivity;

final class AppTaskInstallCallback implements DownloadListener {
    final MartianActivity activity;
    final AppTask appTask;
    final AppTaskListener callback;

    AppTaskInstallCallback(MartianActivity activity, AppTask appTask, AppTaskListener callback) {
        this.activity = activity;
        this.appTask = appTask;
        this.callback = callback;
    }

    @Override
    public void onDownloadStarted(String fileName, String downloadUrl) {
        DownloadRecords.addRecord(this.activity, this.appTask);
        if (this.callback != null) {
            this.callback.onDownloadStarted(this.appTask);
        }
    }
}
