/*
 * Positive-button handler of the download confirm dialog. It starts the download into the
 * configured download directory through AppTaskDownloads.downloadViaManager. It then passes the
 * sanitized file name and the URL to the optional listener, which for task downloads is
 * AppTaskInstallCallback.
 */
package com.lordarex.apptask.promo;

import android.content.DialogInterface;

import com.lordarex.apptask.DownloadListener;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.libmars.app.MartianConfig;

final class DownloadConfirmClick implements DialogInterface.OnClickListener {
    final String fileName;
    final DownloadListener callback;
    final MartianActivity activity;
    final String downloadUrl;

    DownloadConfirmClick(MartianActivity activity, String downloadUrl, String fileName, DownloadListener callback) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppTaskDownloads.downloadViaManager(this.activity, this.downloadUrl, this.fileName, MartianConfig.getInstance().getDownloadDirName());
        if (this.callback != null) {
            this.callback.onDownloadStarted(this.fileName, this.downloadUrl);
        }
    }
}
