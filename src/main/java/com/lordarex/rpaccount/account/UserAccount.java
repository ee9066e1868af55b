package com.lordarex.rpaccount.account;

import com.lordarex.rpaccount.account.response.RPUser;

/**
 * The logged-in user that AccountManager keeps: the uid and token that authenticate requests,
 * and the profile shown and sent with grabs.
 */
public class UserAccount {

	private Long uid;
	private String token;
	private String nickname;
	private String header;
	private Character gender;

	public UserAccount(RPUser user) {
		this.uid = user.getUid();
		this.token = user.getToken();
		this.nickname = user.getNickname();
		this.header = user.getHeader();
		this.gender = user.getGender();
	}

	public Long getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public String getNickname() {
		return nickname;
	}

	public String getHeader() {
		return header;
	}

	public Character getGender() {
		return gender;
	}
}
