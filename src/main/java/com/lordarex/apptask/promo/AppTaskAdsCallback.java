/*
 * Turns an ad request result into an AppTask for loadAppTaskAd. When the base task reports a
 * result, the first ad's icon, title, description and link are copied onto the AppTask given at
 * construction, and that same object goes to the listener. An empty result, a request error and
 * loading state changes are all forwarded to the same listener.
 */
package com.lordarex.apptask.promo;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.data.SMNativeAds;
import com.lordarex.apptask.data.SMNativeAdsResult;
import com.lordarex.apptask.task.SMAdsRequestTask;
import com.lordarex.libcomm.http.params.RequestParams;
import com.lordarex.libcomm.listener.DataLoadListener;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.task.TaskResult;

final class AppTaskAdsCallback extends SMAdsRequestTask {

    final DataLoadListener callback;
    final AppTask task;

    AppTaskAdsCallback(AppTask appTask, DataLoadListener callback) {
        this.task = appTask;
        this.callback = callback;
    }

    @Override
    public void onResultLoaded(Object result) {
        applyAdsToTask((SMNativeAdsResult) result);
    }

    @Override
    protected synchronized TaskResult doInBackground(RequestParams params) {
        return super.doInBackground(params);
    }

    /**
     * The title fills both title and name. With downloadDirectly false, AppTaskDownloads.startTask
     * sends this task to AppTaskDownloadWebActivity rather than downloading it, unless a launch
     * intent is found first.
     */
    public void applyAdsToTask(SMNativeAdsResult smresult) {
        if (smresult.getAds() == null
                || smresult.getAds().isEmpty()) {
            callback.onLoadError(new RequestError(-1, "Invalid ads"));
            return;
        }

        SMNativeAds ads = smresult.getAds().get(0);
        task.iconUrl = ads.getIcon();
        task.title = ads.getTitle();
        task.name = ads.getTitle();
        task.desc = ads.getDesc();
        task.homepageUrl = ads.getLink();
        task.downloadDirectly = false;
        task.downloadHint = true;
        task.packageName = "xxx";
        callback.onDataLoaded(task);
    }

    @Override
    public void onResultError(RequestError error) {
        callback.onLoadError(error);
    }

    @Override
    protected void showLoading(boolean showing) {
        callback.onLoading(showing);
    }
}
