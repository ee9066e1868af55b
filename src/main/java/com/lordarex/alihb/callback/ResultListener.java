/*
 * Reports the file name and URL of a download once it has been confirmed and enqueued.
 */
package com.lordarex.alihb.callback;

public interface ResultListener {
	public void onResult(String filename, String url);
}
