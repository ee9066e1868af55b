package com.lordarex.rpaccount.account.task;

import com.lordarex.apptask.promo.DateUtils;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;

import java.util.Comparator;

/**
 * Sorts VirtualRedpaper items by start time, earliest first.
 */
class RedpaperStartTimeComparator implements Comparator {

	private final VirtualRedpaperListTask owner;

	RedpaperStartTimeComparator(VirtualRedpaperListTask paramUserTask) {
		this.owner = paramUserTask;
	}

	/**
	 * Casts both arguments, so a list holding any other type throws ClassCastException.
	 */
	public int compare(Object paramObject1, Object paramObject2) {
		return compareStartTime((VirtualRedpaper) paramObject1,
				(VirtualRedpaper) paramObject2);
	}

	public int compareStartTime(VirtualRedpaper paramRedpaper1,
			VirtualRedpaper paramRedpaper2) {
		// If reading or normalizing either start time throws, the pair counts as equal.
		try {
			long l1 = DateUtils
					.toMillis(paramRedpaper1.getStartTime());
			long l2 = DateUtils
					.toMillis(paramRedpaper2.getStartTime());
			if (l1 > l2)
				return 1;
			if (l1 < l2)
				return -1;
		} catch (Exception localException) {
		}
		return 0;
	}
}
