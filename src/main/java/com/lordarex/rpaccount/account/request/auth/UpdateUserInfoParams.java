/*
 * Sends a new nickname and gender with the inherited uid and token; gender here is an Integer
 * code, while RPUser holds gender as a Character.
 */
package com.lordarex.rpaccount.account.request.auth;

import com.lordarex.libcomm.http.params.annotation.RequestParam;

/**
 * Profile edit; gender 0 is male, 1 female.
 */
public class UpdateUserInfoParams extends RPAuthParams {

	@RequestParam
	private String nickname;

	@RequestParam
	private Integer gender;

	@Override
	public String getRequestMethod() {
		return "update_user_info.do";
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}
}
