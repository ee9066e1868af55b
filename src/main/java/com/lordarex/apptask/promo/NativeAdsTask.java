package com.lordarex.apptask.promo;

import com.lordarex.apptask.data.SMNativeAdsResult;
import com.lordarex.apptask.task.SMAdsRequestTask;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.task.DataCallback;

/**
 * SM native ads for a DataCallback. The ads reach onDataReceived unless onPreDataRecieved returns
 * true (the callback took or ignores them).
 */
final class NativeAdsTask extends SMAdsRequestTask {
	final DataCallback<SMNativeAdsResult> callback;

	NativeAdsTask(DataCallback<SMNativeAdsResult> callback) {
		this.callback = callback;
	}

	@Override
	public void onResultLoaded(Object result) {
		SMNativeAdsResult ads = (SMNativeAdsResult) result;
		if (!callback.onPreDataRecieved(ads)) {
			callback.onDataReceived(ads);
		}
	}

	@Override
	public void onResultError(RequestError error) {
		callback.onResultError(error);
	}

	@Override
	protected void showLoading(boolean loading) {
		callback.onLoading(loading);
	}
}
