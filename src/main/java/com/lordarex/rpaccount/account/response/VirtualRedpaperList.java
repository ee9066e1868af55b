/*
 * Read-only list of rounds; RedpapersByTypeTask removes entries from it in place.
 */
package com.lordarex.rpaccount.account.response;

import java.util.List;

public class VirtualRedpaperList {

	private List<VirtualRedpaper> virtualRedpapers;

	public List<VirtualRedpaper> getVirtualRedpapers() {
		return virtualRedpapers;
	}
}
