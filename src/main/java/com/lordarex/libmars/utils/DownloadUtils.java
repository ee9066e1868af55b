/*
 * Queues a file download with the system DownloadManager and reports the path where it will be
 * saved. startDownload takes a file name from the URL and Content-Disposition, places the file in
 * MartianConfig's download directory, and then tells the listener.
 */
package com.lordarex.libmars.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import com.lordarex.libmars.app.MartianConfig;

/**
 * Downloads a file through the system's DownloadManager into MartianConfig's download directory.
 */
public class DownloadUtils {

    public interface OnDownloadStartedListener {
        void onDownloadStarted(String url, String filePath);
    }

    public static void startDownload(Activity activity, String url, String userAgent,
                                     String contentDisposition, OnDownloadStartedListener listener,
                                     boolean showInDownloadList) {
        // guessFileName takes the name from Content-Disposition when one is given, otherwise from
        // the URL.
        String fileName = URLUtil.guessFileName(url, contentDisposition, null);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        if (userAgent != null) {
            request.addRequestHeader("User-Agent", userAgent);
        }
        // The notification shows progress and stays up after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(showInDownloadList);
        request.setDestinationInExternalPublicDir(MartianConfig.getInstance().getDownloadDirName(), fileName);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        if (listener != null) {
            // The reported path joins getDownloadPath with the same guessed name, so it matches
            // the destination set above.
            listener.onDownloadStarted(url, MartianConfig.getInstance().getDownloadPath() + fileName);
        }
    }
}
