package com.lordarex.rpaccount.account.response;

import java.util.List;

/**
 * One page of the users who grabbed a fresh redpaper, with the totals of all of them.
 */
public class GrabFreshUserList {

	private Integer total_count;
	private Integer total_money;
	private List<RPGrabUser> grabUsers;

	public Integer getTotal_count() {
		return total_count;
	}

	public Integer getTotal_money() {
		return total_money;
	}

	public List<RPGrabUser> getGrabUsers() {
		return grabUsers;
	}
}
