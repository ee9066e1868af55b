/*
 * Same shape as the Alipay withdrawal, but the destination is a phone string; realname and money
 * are sent alongside the inherited uid and token, each null until set.
 */
package com.lordarex.rpaccount.account.request.auth;

import com.lordarex.libcomm.http.params.annotation.RequestParam;

public class WithdrawMoneyPhoneParams extends RPAuthParams {

	@RequestParam
	private String realname;

	@RequestParam
	private Integer money;

	@RequestParam
	private String phone;

	@Override
	public String getRequestMethod() {
		return "withdraw_money_phone.do";
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setMoney(Integer money) {
		this.money = money;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
