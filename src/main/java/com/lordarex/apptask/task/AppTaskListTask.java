package com.lordarex.apptask.task;

import com.lordarex.apptask.data.AppTaskList;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.task.TaskResult;

/**
 * Loads an AppTaskList from a URL: a redpaper server ".do" endpoint or a config ".txt" file.
 */
public abstract class AppTaskListTask extends JsonRequestTask {

	public void load(String url) {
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
			onErrorReceived((RequestError) result);
		} else {
			onDataReceived(result.getData());
		}
	}

	public abstract void onDataReceived(Object data);

	public abstract void onErrorReceived(RequestError error);
}
