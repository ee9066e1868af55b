package com.lordarex.apptask.task;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.data.AppTaskList;
import com.lordarex.apptask.data.SMNativeAdsResult;
import com.lordarex.apptask.promo.AdsRequests;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.listener.DataLoadListener;

/**
 * Loads an ads app task list; each "shenmi" task then asks the SM ad network for its ad at the
 * given page and position. A task the SM network has no ad for is handed to onRequestNativeAd,
 * which may fill it from another ad network.
 */
public abstract class GetAdsAppTaskListTask extends AppTaskListTask {

	public static final String SM_TASK_ID = "shenmi";

	private final int pageToQuery;
	private final int adsCode;

	public GetAdsAppTaskListTask(int pageToQuery, int adsCode) {
		this.pageToQuery = pageToQuery;
		this.adsCode = adsCode;
	}

	@Override
	public void onDataReceived(Object data) {
		AppTaskList taskList = (AppTaskList) data;
		onAppTaskListLoaded(taskList);
		for (AppTask task : taskList.getApps()) {
			if (SM_TASK_ID.equals(task.id)) {
				requestSMNativeAds(task);
			}
		}
	}

	private void requestSMNativeAds(final AppTask task) {
		AdsRequests.loadNativeAdsByPosition(pageToQuery, adsCode, task.smappid, task.smapikey, task.smlid,
				new DataLoadListener<SMNativeAdsResult>() {
					@Override
					public void onDataLoaded(SMNativeAdsResult result) {
						onSMNativeAdsLoaded(result, task);
					}

					@Override
					public void onLoadError(RequestError error) {
						onRequestNativeAd(task);
					}

					@Override
					public void onLoading(boolean loading) {
					}
				});
	}

	public void reportSMNativeAdsExposure(SMNativeAdsResult result) {
		AdsRequests.reportDisplays(result);
	}

	public void reportSMNativeAdsClick(SMNativeAdsResult result) {
		AdsRequests.reportClicks(result);
	}

	public abstract void onAppTaskListLoaded(AppTaskList taskList);

	public abstract void onSMNativeAdsLoaded(SMNativeAdsResult result, AppTask task);

	public abstract void onRequestNativeAd(AppTask task);
}
