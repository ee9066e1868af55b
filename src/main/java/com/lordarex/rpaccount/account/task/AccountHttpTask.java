package com.lordarex.rpaccount.account.task;

import android.os.AsyncTask;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.http.params.HttpParams;
import com.lordarex.libcomm.task.TaskResult;
import com.lordarex.libcomm.utils.HttpUtils;
import com.lordarex.libmars.comm.ResultParser;

import java.io.IOException;

/**
 * One request to the redpaper server: a params instance of the given class, sent over HTTP and
 * answered through the parser. Data that passes onPreDataRecieved goes to onDataReceived; a
 * server or network error goes to onErrorResult. Callbacks run on the caller's thread
 * (executeBlocking) or on the main thread (executeParallel).
 */
public abstract class AccountHttpTask<Params extends HttpParams, Data> {

	public static final int ERROR_NETWORK = -1;

	private final Params params;
	private final ResultParser<Data> parser;

	public AccountHttpTask(Class<Params> paramsCls, ResultParser<Data> parser) {
		try {
			this.params = paramsCls.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			throw new IllegalArgumentException(paramsCls.getName(), e);
		}
		this.parser = parser;
	}

	public Params getParams() {
		return params;
	}

	public void executeParallel() {
		showLoading(true);
		new AsyncTask<Void, Void, TaskResult>() {
			@Override
			protected TaskResult doInBackground(Void... voids) {
				return request();
			}

			@Override
			protected void onPostExecute(TaskResult result) {
				showLoading(false);
				deliver(result);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public TaskResult executeBlocking() {
		showLoading(true);
		TaskResult result = request();
		showLoading(false);
		deliver(result);
		return result;
	}

	private TaskResult request() {
		try {
			String url = params.getRequestUrl();
			String answer = "POST".equals(params.getHttpMethod())
					? HttpUtils.post(url, params.getParams())
					: HttpUtils.get(url, params.getParams());
			return parser.parseResult(answer);
		} catch (IOException e) {
			return new RequestError(ERROR_NETWORK, "网络连接失败，请检查网络后重试");
		}
	}

	@SuppressWarnings("unchecked")
	private void deliver(TaskResult result) {
		if (result instanceof RequestError) {
			onErrorResult((RequestError) result);
		} else if (onPreDataRecieved((Data) result.getData())) {
			onDataReceived((Data) result.getData());
		}
	}

	/** Decides whether data reaches onDataReceived; every answer passes unless overridden. */
	public boolean onPreDataRecieved(Data data) {
		return true;
	}

	public abstract void onDataReceived(Data data);

	public abstract void onErrorResult(RequestError error);

	protected abstract void showLoading(boolean loading);
}
