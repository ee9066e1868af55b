/*
 * Fetches the URL through JsonRequestTask.fetch and parses the answer as WebpageAds. onPostExecute
 * stops loading first, then passes a RequestError to onError and the data of any other result to
 * onDataReceived.
 */
package com.lordarex.apptask.task;

import com.lordarex.apptask.data.WebpageAds;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.task.TaskResult;

/**
 * Loads the WebpageAds settings of an ad placement; execute(url).
 */
public abstract class AsyncAdsTask extends JsonRequestTask {

	@Override
	protected TaskResult doInBackground(String... urls) {
		return fetch(urls[0], null, "GET", WebpageAds.class);
	}

	@Override
	protected void onPostExecute(TaskResult result) {
		showLoading(false);
		if (result instanceof RequestError) {
			onError((RequestError) result);
		} else {
			onDataReceived(result.getData());
		}
	}

	public abstract void onDataReceived(Object data);

	public abstract void onError(RequestError error);
}
