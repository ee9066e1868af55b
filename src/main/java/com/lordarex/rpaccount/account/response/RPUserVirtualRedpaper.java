package com.lordarex.rpaccount.account.response;

/**
 * A redpaper round as one user sees it: whether and what the user grabbed, whether the user joined.
 */
public class RPUserVirtualRedpaper {

	private VirtualRedpaper redpaper;
	private boolean isGrabbed;
	private RPGrabUser grabUser;
	private boolean hasJoin;

	public VirtualRedpaper getRedpaper() {
		return redpaper;
	}

	public boolean getIsGrabbed() {
		return isGrabbed;
	}

	public void setIsGrabbed(boolean isGrabbed) {
		this.isGrabbed = isGrabbed;
	}

	public RPGrabUser getGrabUser() {
		return grabUser;
	}

	public void setGrabUser(RPGrabUser grabUser) {
		this.grabUser = grabUser;
	}

	public boolean getHasJoin() {
		return hasJoin;
	}
}
