/*
 * Holds a user's id, token, profile and amounts. Only uid, token, nickname, header and gender can
 * be both set and read; QQ_openid, province, city, country, email, mobile and username have
 * setters but no getters, and coins and money have getters but no setters.
 */
package com.lordarex.rpaccount.account.response;

/**
 * A registered user as the server describes it; also stored on the device by UserManager.
 */
public class RPUser {

	/**
	 * Same Long type as the uid that RPAuthParams sends; paired with token.
	 */
	private Long uid;
	private String token;
	private String QQ_openid;
	private String nickname;
	private String header;
	/**
	 * A Character, whereas UpdateUserInfoParams sends gender as an Integer.
	 */
	private Character gender;
	private String province;
	private String city;
	private String country;
	private String email;
	private String mobile;
	private String username;
	/**
	 * Read-only from outside: no setter exists for coins or money.
	 */
	private Integer coins;
	private Integer money;

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setQQ_openid(String QQ_openid) {
		this.QQ_openid = QQ_openid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public Character getGender() {
		return gender;
	}

	public void setGender(Character gender) {
		this.gender = gender;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Integer getCoins() {
		return coins;
	}

	/** The money grabbed in a rank's period, in tenths of M (set in rank lists only). */
	public Integer getMoney() {
		return money;
	}
}
