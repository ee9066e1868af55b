/*
 * Describes one round with its id, type and status, display text, app and ad links, amounts and
 * join rules. Identity, display and link fields have both getters and setters, while the amounts,
 * join settings, showJoinHint and notification are read-only. RedpapersByTypeTask filters lists of
 * these by getVrtype and removes the rounds of other types.
 */
package com.lordarex.rpaccount.account.response;

import java.util.Date;

/**
 * A redpaper round. vrtype: 0 normal, 1 VIP, 2 company, 3 app task, 4 festival, 5 guess, 6 pool;
 * vrstatus 0 is open. Money amounts are in tenths of M.
 */
public class VirtualRedpaper {

	/**
	 * Id that the MT request params and JoinVirtualRedpaperParams send as vrid.
	 */
	private Long vrid;
	/**
	 * Boxed, so it can be null; RedpapersByTypeTask drops a round whose vrtype is null before
	 * unboxing it.
	 */
	private Integer vrtype;
	private Integer vrstatus;
	private String title;
	private String vrdesc;
	private Date startTime;
	private String packageName;
	private String bgImgUrl;
	private String iconUrl;
	private String downloadUrl;
	/**
	 * Primitive boolean, so false when never set.
	 */
	private boolean forceInstall;
	private String adsTitle;
	private String adsUrl;
	/**
	 * The money fields and join settings from here down have getters only.
	 */
	private Integer money;
	private Integer nTotalMoney;
	private Integer nTotalCount;
	private Integer nPersons;
	private Integer joinMoney;
	private Integer vipJoinMoney;
	private Integer joinLimitSeconds;
	private boolean showJoinHint;
	private String notification;

	public Long getVrid() {
		return vrid;
	}

	public void setVrid(Long vrid) {
		this.vrid = vrid;
	}

	public Integer getVrtype() {
		return vrtype;
	}

	public void setVrtype(Integer vrtype) {
		this.vrtype = vrtype;
	}

	public Integer getVrstatus() {
		return vrstatus;
	}

	public void setVrstatus(Integer vrstatus) {
		this.vrstatus = vrstatus;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVrdesc() {
		return vrdesc;
	}

	public void setVrdesc(String vrdesc) {
		this.vrdesc = vrdesc;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getBgImgUrl() {
		return bgImgUrl;
	}

	public void setBgImgUrl(String bgImgUrl) {
		this.bgImgUrl = bgImgUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	/**
	 * Returns the primitive, never null, unlike the boxed getters.
	 */
	public boolean getForceInstall() {
		return forceInstall;
	}

	public void setForceInstall(boolean forceInstall) {
		this.forceInstall = forceInstall;
	}

	public String getAdsTitle() {
		return adsTitle;
	}

	public void setAdsTitle(String adsTitle) {
		this.adsTitle = adsTitle;
	}

	public String getAdsUrl() {
		return adsUrl;
	}

	public void setAdsUrl(String adsUrl) {
		this.adsUrl = adsUrl;
	}

	public Integer getMoney() {
		return money;
	}

	public Integer getnTotalMoney() {
		return nTotalMoney;
	}

	public Integer getnTotalCount() {
		return nTotalCount;
	}

	public Integer getnPersons() {
		return nPersons;
	}

	public Integer getJoinMoney() {
		return joinMoney;
	}

	public Integer getVipJoinMoney() {
		return vipJoinMoney;
	}

	public Integer getJoinLimitSeconds() {
		return joinLimitSeconds;
	}

	public boolean getShowJoinHint() {
		return showJoinHint;
	}

	public String getNotification() {
		return notification;
	}
}
