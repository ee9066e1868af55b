package com.lordarex.apptask.listener;

import com.lordarex.apptask.data.AppTask;

/**
 * Follows an app task started by AppTaskDownloads: its click, the start of its download, and the
 * install of an apk downloaded before.
 */
public interface AppTaskListener {
	void onTaskClicked(AppTask task);

	void onDownloadStarted(AppTask task);

	void onInstalled(AppTask task);
}
