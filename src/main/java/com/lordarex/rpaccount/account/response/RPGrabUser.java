package com.lordarex.rpaccount.account.response;

import java.util.Date;

/**
 * One grab of a redpaper round: who, how much, the grab order and when.
 */
public class RPGrabUser {

	private String nickname;
	private String title;
	private Integer money;
	private Integer grabIndex;
	private Date createdOn;

	public String getNickname() {
		return nickname;
	}

	public String getTitle() {
		return title;
	}

	public Integer getMoney() {
		return money;
	}

	public Integer getGrabIndex() {
		return grabIndex;
	}

	public Date getCreatedOn() {
		return createdOn;
	}
}
