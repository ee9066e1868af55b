/*
 * One withdraw order as read-only fields: who, how much, its wotype and wostatus codes, and when
 * it was created; nothing here sets them.
 */
package com.lordarex.rpaccount.account.response;

import java.util.Date;

public class RPWithdrawOrder {

	private String nickname;
	private Integer money;
	private Integer wotype;
	private Integer wostatus;
	private Date createdOn;

	public String getNickname() {
		return nickname;
	}

	public Integer getMoney() {
		return money;
	}

	public Integer getWotype() {
		return wotype;
	}

	public Integer getWostatus() {
		return wostatus;
	}

	public Date getCreatedOn() {
		return createdOn;
	}
}
