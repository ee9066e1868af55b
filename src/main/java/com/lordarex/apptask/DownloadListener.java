package com.lordarex.apptask;

/**
 * Told when a confirmed download has been handed to the DownloadManager.
 */
public interface DownloadListener {
	void onDownloadStarted(String fileName, String downloadUrl);
}
