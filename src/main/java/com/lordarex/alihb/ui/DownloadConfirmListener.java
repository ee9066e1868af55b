/*
 * Runs when the download confirmation dialog is accepted. It enqueues the file into the configured
 * download directory, then reports the name and URL to an optional listener.
 */
package com.lordarex.alihb.ui;

import com.lordarex.alihb.callback.ResultListener;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.libmars.app.MartianConfig;

final class DownloadConfirmListener implements DialogUtils.ConfirmCallback {

	final MartianActivity activity;
	final String url;
	final String filename;
	final ResultListener callback;

	DownloadConfirmListener(MartianActivity activity,
			String url, String filename, ResultListener callback) {
		this.activity = activity;
		this.url = url;
		this.filename = filename;
		this.callback = callback;
	}

	@Override
	public void onConfirm() {
		DownloadHelper.enqueueDownloadManager(activity, url, filename, MartianConfig.getInstance().getDownloadDirName());
		// The listener fires right after enqueueing, not when the download finishes.
		if (callback != null) {
			callback.onResult(filename, url);
		}
	}
}
