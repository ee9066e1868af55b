package com.lordarex.apptask.task;

/**
 * An SM native ads request whose answer goes to onDataReceived.
 */
public abstract class NativeAdsTask extends SMAdsRequestTask {

	@Override
	public final void onResultLoaded(Object result) {
		onDataReceived(result);
	}

	public abstract void onDataReceived(Object result);
}
