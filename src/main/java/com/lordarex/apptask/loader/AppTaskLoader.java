/*
 * Fetches an AppTaskList off the main thread, then decides from its first task how the slot is
 * filled. onPostExecute stops loading first and sends errors to onResultError. It then gives the
 * whole list to onAppTaskList, even a null or empty one, and only a non-empty list goes further. A
 * first task whose id is not SM_TASK_ID goes straight to onAppTask. Otherwise a second request
 * fetches SM ads, and its ads, its error and its loading state reach onNativeAds, onResultError
 * and showLoading.
 */
package com.lordarex.apptask.loader;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.data.AppTaskList;
import com.lordarex.apptask.data.SMNativeAdsResult;
import com.lordarex.apptask.promo.AdsRequests;
import com.lordarex.apptask.task.GetAdsAppTaskListTask;
import com.lordarex.apptask.task.JsonRequestTask;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.listener.DataLoadListener;
import com.lordarex.libcomm.task.TaskResult;

/**
 * Loads the app task list of an ad slot, then fills the slot from its first task: an SM native ad
 * (at the given page and position) for a "shenmi" task, the task itself otherwise.
 */
public abstract class AppTaskLoader extends JsonRequestTask {

	private final int page;
	private final int position;

	public AppTaskLoader(int page, int position) {
		this.page = page;
		this.position = position;
	}

	/**
	 * Wraps AsyncTask.execute, so each loader instance can make only one request.
	 */
	public void request(String url) {
		execute(url);
	}

	@Override
	protected TaskResult doInBackground(String... urls) {
		return fetch(urls[0], null, "GET", AppTaskList.class);
	}

	@Override
	protected void onPostExecute(TaskResult result) {
		showLoading(false);
		if (result instanceof RequestError) {
			onResultError((RequestError) result);
			return;
		}
		AppTaskList taskList = (AppTaskList) result.getData();
		onAppTaskList(taskList);
		if (taskList == null || taskList.getApps() == null || taskList.getApps().isEmpty()) {
			return;
		}
		// Only the first task fills the slot; any later tasks reach subclasses only through
		// onAppTaskList.
		final AppTask task = taskList.getApps().get(0);
		if (!GetAdsAppTaskListTask.SM_TASK_ID.equals(task.id)) {
			onAppTask(task);
			return;
		}
		AdsRequests.loadNativeAdsByPosition(page, position, task.smappid, task.smapikey, task.smlid,
				new DataLoadListener<SMNativeAdsResult>() {
					@Override
					public void onDataLoaded(SMNativeAdsResult ads) {
						onNativeAds(ads, task);
					}

					@Override
					public void onLoadError(RequestError error) {
						onResultError(error);
					}

					@Override
					public void onLoading(boolean loading) {
						showLoading(loading);
					}
				});
	}

	public abstract void onAppTaskList(AppTaskList taskList);

	public abstract void onNativeAds(SMNativeAdsResult ads, AppTask task);

	public abstract void onAppTask(AppTask task);

	public abstract void onResultError(RequestError error);
}
