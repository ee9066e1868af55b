package com.lordarex.apptask.task;

import com.lordarex.apptask.data.SMNativeAdsResult;
import com.lordarex.apptask.request.SMAdsParams;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.http.params.HttpParams;
import com.lordarex.libcomm.task.TaskResult;

/**
 * One request to the SM ad network: fill getParams() (an SMAdsParams), then execute(). An answer
 * with ads reaches onResultLoaded as an SMNativeAdsResult; an answer without any is an error.
 */
public abstract class SMAdsRequestTask extends JsonRequestTask {

	private final SMAdsParams params = new SMAdsParams();

	public HttpParams getParams() {
		return params;
	}

	@Override
	protected TaskResult doInBackground(String... unused) {
		return doInBackground(params);
	}

	@Override
	protected void onPostExecute(TaskResult result) {
		showLoading(false);
		if (result instanceof RequestError) {
			onResultError((RequestError) result);
			return;
		}
		SMNativeAdsResult ads = (SMNativeAdsResult) result.getData();
		if (ads == null || ads.getAds() == null || ads.getAds().isEmpty()) {
			onResultError(new RequestError(-1, "没有广告"));
		} else {
			onResultLoaded(ads);
		}
	}

	public abstract void onResultLoaded(Object result);

	public abstract void onResultError(RequestError error);
}
