package com.lordarex.rpaccount.account.response;

/**
 * The wallet of a user: money in tenths of M, coins, VIP flag and the fresh-redpaper flag.
 */
public class RPAccount {

	private Integer money;
	private Integer coins;
	private Integer isVip;
	private Integer fresh_redpaper;
	/** End of the VIP period in milliseconds. */
	private Long deadline;

	public Integer getMoney() {
		return money;
	}

	public void setMoney(Integer money) {
		this.money = money;
	}

	public Integer getCoins() {
		return coins;
	}

	public Long getDeadline() {
		return deadline;
	}

	public Integer getIsVip() {
		return isVip;
	}

	public Integer getFresh_redpaper() {
		return fresh_redpaper;
	}

	public void setFresh_redpaper(Integer fresh_redpaper) {
		this.fresh_redpaper = fresh_redpaper;
	}
}
