package com.lordarex.apptask.promo;

import com.lordarex.apptask.data.SMNativeAdsResult;
import com.lordarex.apptask.task.NativeAdsTask;
import com.lordarex.libcomm.http.params.RequestParams;
import com.lordarex.libcomm.listener.DataListener;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.task.TaskResult;

/**
 * Adapts a NativeAdsTask to a DataListener. Results, errors and loading state all go to the
 * wrapped callback.
 */
final class AdsCallbackWrapperTwo extends NativeAdsTask {
	final DataListener callback;

	AdsCallbackWrapperTwo(DataListener callback) {
		this.callback = callback;
	}

	@Override
	public void onDataReceived(Object result) {
		// The cast expects an SMNativeAdsResult; any other type throws ClassCastException.
		onResult((SMNativeAdsResult)result);
	}

	@Override
	protected synchronized TaskResult doInBackground(RequestParams params) {
		return super.doInBackground(params);
	}
	
    public void onResult(SMNativeAdsResult result) {
    	callback.onDataReceived(result);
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
