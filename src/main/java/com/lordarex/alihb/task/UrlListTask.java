/*
 * Fetches a URL list in the background from the URL given as the first execute argument and parses
 * its JSON. The outcome then goes to a subclass on the main thread, as onLoaded for a non-empty
 * list or onEmpty otherwise.
 */
package com.lordarex.alihb.task;

import android.os.AsyncTask;

import com.lordarex.alihb.data.UrlList;
import com.lordarex.libcomm.utils.GsonUtils;
import com.lordarex.libcomm.utils.HttpUtils;

public abstract class UrlListTask extends AsyncTask<String, Void, UrlList> {

	@Override
	protected UrlList doInBackground(String... params) {
		return fetchUrlList(params);
	}

	@Override
	protected void onPostExecute(UrlList result) {
		handleResult(result);
	}

	protected UrlList fetchUrlList(String... params) {
		UrlList urlList = null;
		try {
			// Any failure, including a missing first argument, is swallowed and leaves null, which
			// handleResult turns into onEmpty.
			String json = HttpUtils.get(params[0], null);
			urlList = GsonUtils.getInstance().fromJson(json, UrlList.class);
		} catch (Exception e) {
		}
		return urlList;
	}

	protected void handleResult(UrlList result) {
		super.onPostExecute(result);
		if (result == null || result.urls == null || result.urls.isEmpty()) {
			onEmpty();
		} else {
			onLoaded(result);
		}
	}

	public abstract void onLoaded(UrlList urlList);

	public abstract void onEmpty();
}
