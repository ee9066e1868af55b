/*
 * Adapts an SM ads request to a DataLoadListener. Loaded ads, errors and changes in loading state
 * each go to the matching listener method, and an answer without ads arrives as an error from
 * SMAdsRequestTask.
 */
package com.lordarex.apptask.promo;

import com.lordarex.apptask.data.SMNativeAdsResult;
import com.lordarex.apptask.task.SMAdsRequestTask;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.listener.DataLoadListener;

final class NativeAdsByPositionTask extends SMAdsRequestTask {
	final DataLoadListener<SMNativeAdsResult> listener;

	NativeAdsByPositionTask(DataLoadListener<SMNativeAdsResult> listener) {
		this.listener = listener;
	}

	@Override
	public void onResultLoaded(Object result) {
		listener.onDataLoaded((SMNativeAdsResult) result);
	}

	@Override
	public void onResultError(RequestError error) {
		listener.onLoadError(error);
	}

	@Override
	protected void showLoading(boolean loading) {
		listener.onLoading(loading);
	}
}
