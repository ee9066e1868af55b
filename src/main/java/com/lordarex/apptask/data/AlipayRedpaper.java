/*
 * Mutable holder filled through setters. Of its eleven fields, only packageName and forceInstall
 * can be read back through this class, through getPackageName and isForceInstall.
 */
package com.lordarex.apptask.data;

/**
 * The app a redpaper promotes, built from a VirtualRedpaper.
 */
public class AlipayRedpaper {
	private long time;
	private int rpid;
	private String packageName;
	private String bgImgUrl;
	private String iconUrl;
	private String downloadUrl;
	private String title;
	private String desc;
	private boolean forceInstall;
	private String adsTitle;
	private String adsUrl;

	public void setTime(long time) {
		this.time = time;
	}

	public void setRpid(int rpid) {
		this.rpid = rpid;
	}

	/**
	 * AppTaskManager.isAppInstalled checks installation by this name, so a redpaper without a
	 * package name cannot be matched to an installed app.
	 */
	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setBgImgUrl(String bgImgUrl) {
		this.bgImgUrl = bgImgUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public boolean isForceInstall() {
		return forceInstall;
	}

	public void setForceInstall(boolean forceInstall) {
		this.forceInstall = forceInstall;
	}

	public void setAdsTitle(String adsTitle) {
		this.adsTitle = adsTitle;
	}

	public void setAdsUrl(String adsUrl) {
		this.adsUrl = adsUrl;
	}
}
