package com.lordarex.apptask.task;

import android.os.AsyncTask;

import com.google.gson.JsonParseException;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.http.params.HttpParams;
import com.lordarex.libcomm.http.params.RequestParams;
import com.lordarex.libcomm.task.TaskResult;
import com.lordarex.libcomm.utils.GsonUtils;
import com.lordarex.libcomm.utils.HttpUtils;
import com.lordarex.libmars.comm.ResultParser;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * The request code of the apptask tasks: one HTTP request through HttpUtils, its answer parsed
 * with Gson off the main thread. A ".do" endpoint answers in the redpaper server's envelope
 * (ResultParser); any other URL (a config .txt file, the SM ad network) is plain JSON of the data
 * type. Loading is shown from onPreExecute until the subclass's onPostExecute.
 */
public abstract class JsonRequestTask extends AsyncTask<String, Void, TaskResult> {

	@Override
	protected void onPreExecute() {
		showLoading(true);
	}

	protected abstract void showLoading(boolean loading);

	protected TaskResult doInBackground(RequestParams params) {
		HttpParams httpParams = (HttpParams) params;
		return fetch(httpParams.getRequestUrl(), httpParams.getParams(),
				httpParams.getHttpMethod(), httpParams.getResultType());
	}

	@SuppressWarnings("unchecked")
	protected TaskResult fetch(String url, Map<String, String> params, String httpMethod, Type dataType) {
		String answer;
		try {
			answer = "POST".equals(httpMethod) ? HttpUtils.post(url, params) : HttpUtils.get(url, params);
		} catch (IOException e) {
			return new RequestError(-1, "网络连接失败");
		}
		try {
			if (url.split("\\?")[0].endsWith(".do")) {
				return new ResultParser<Object>((Class<Object>) dataType).parseResult(answer);
			}
			return new TaskResult(GsonUtils.getInstance().fromJson(answer, dataType));
		} catch (JsonParseException e) {
			return new RequestError(ResultParser.ERROR_PARSE, "无法解析服务器返回的数据");
		}
	}
}
