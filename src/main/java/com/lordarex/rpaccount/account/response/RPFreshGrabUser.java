package com.lordarex.rpaccount.account.response;

/**
 * The amount grabbed from a fresh redpaper.
 */
public class RPFreshGrabUser {

	private Integer money;

	public Integer getMoney() {
		return money;
	}
}
