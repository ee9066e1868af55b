/*
 * Filtering runs in onPreDataRecieved, after parsing and before onDataReceived, and edits the
 * parsed list in place.
 */
package com.lordarex.rpaccount.account.task;

import com.lordarex.rpaccount.account.request.GetRedpaperListParams;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;
import com.lordarex.rpaccount.account.response.VirtualRedpaperList;

import java.util.Iterator;

/**
 * Loads a list of rounds (VirtualRedpaperList) and keeps those of one type; a list without rounds
 * is dropped.
 */
public abstract class RedpapersByTypeTask extends AccountHttpTask<GetRedpaperListParams, VirtualRedpaperList> {

	private final int vrtype;

	public RedpapersByTypeTask(int vrtype) {
		super(GetRedpaperListParams.class,
				new FlowReplacingParser<VirtualRedpaperList>(VirtualRedpaperList.class));
		this.vrtype = vrtype;
	}

	@Override
	public boolean onPreDataRecieved(VirtualRedpaperList list) {
		if (list == null || list.getVirtualRedpapers() == null) {
			// False keeps onDataReceived from running.
			return false;
		}
		for (Iterator<VirtualRedpaper> it = list.getVirtualRedpapers().iterator(); it.hasNext(); ) {
			VirtualRedpaper redpaper = it.next();
			// Checks null first because != with an int unboxes the Integer; with vrtype 1, rounds
			// of types 0 and 3 are removed.
			if (redpaper.getVrtype() == null || redpaper.getVrtype() != vrtype) {
				// Iterator removal avoids ConcurrentModificationException; the list must support
				// remove.
				it.remove();
			}
		}
		return true;
	}
}
