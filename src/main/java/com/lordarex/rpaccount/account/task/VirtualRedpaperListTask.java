package com.lordarex.rpaccount.account.task;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.request.GetVirtualRedpapersParams;
import com.lordarex.rpaccount.account.response.VirtualRedpaperList;

import java.util.Collections;

/**
 * Loads the redpaper rounds of the main screen (VirtualRedpaperList), sorted by start time,
 * earliest first; errors go to onErrorReceived.
 */
public abstract class VirtualRedpaperListTask extends AccountHttpTask {

	public VirtualRedpaperListTask() {
		super(GetVirtualRedpapersParams.class,
				new FlowReplacingParser<VirtualRedpaperList>(VirtualRedpaperList.class));
	}

	/** A list without rounds is dropped; the rounds of any other are sorted before delivery. */
	@Override
	public boolean onPreDataRecieved(Object data) {
		VirtualRedpaperList list = (VirtualRedpaperList) data;
		if (list == null || list.getVirtualRedpapers() == null) {
			return false;
		}
		Collections.sort(list.getVirtualRedpapers(), new RedpaperStartTimeComparator(this));
		return true;
	}

	@Override
	public void onErrorResult(RequestError error) {
		onErrorReceived(error);
	}

	public abstract void onErrorReceived(RequestError error);
}
