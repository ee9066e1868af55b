package com.lordarex.apptask.promo;

import android.os.AsyncTask;

import com.lordarex.libcomm.utils.HttpUtils;

import java.io.IOException;
import java.util.Map;

/**
 * Reports an ad event by requesting its report URL once; the answer is not read and a failed
 * report is dropped.
 */
final class UrlReportRequest extends AsyncTask<Void, Void, Void> {
	private String url;
	private Map<String, String> params;

	public void send(String url, Map<String, String> params) {
		this.url = url;
		this.params = params;
		execute();
	}

	@Override
	protected Void doInBackground(Void... unused) {
		try {
			HttpUtils.get(url, params);
		} catch (IOException e) {
		}
		return null;
	}
}
