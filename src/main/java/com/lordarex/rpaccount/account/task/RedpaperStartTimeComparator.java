/*
 * Orders VirtualRedpaper objects by start time, earliest first, using DateUtils to turn each start
 * time into milliseconds.
 */
package com.lordarex.rpaccount.account.task;

import com.lordarex.apptask.promo.DateUtils;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;

import java.util.Comparator;

class RedpaperStartTimeComparator implements Comparator {

	private final VirtualRedpaperListTask owner;

	RedpaperStartTimeComparator(VirtualRedpaperListTask task) {
		this.owner = task;
	}

	public int compare(Object first, Object second) {
		return compareStartTime((VirtualRedpaper) first,
				(VirtualRedpaper) second);
	}

	public int compareStartTime(VirtualRedpaper first,
			VirtualRedpaper second) {
		try {
			long firstStart = DateUtils
					.toMillis(first.getStartTime());
			long secondStart = DateUtils
					.toMillis(second.getStartTime());
			// Compares instead of subtracting, since the long difference could overflow an int.
			// Any exception while reading or converting either time makes the pair count as equal.
			if (firstStart > secondStart)
				return 1;
			if (firstStart < secondStart)
				return -1;
		} catch (Exception e) {
		}
		return 0;
	}
}
