/*
 * Withdraws to a qq string instead, sending money and a phone too; unlike the phone withdrawal it
 * carries no realname. The inherited uid and token go along.
 */
package com.lordarex.rpaccount.account.request.auth;

import com.lordarex.libcomm.http.params.annotation.RequestParam;

public class WithdrawMoneyQcoinParams extends RPAuthParams {

	@RequestParam
	private String qq;

	@RequestParam
	private Integer money;

	@RequestParam
	private String phone;

	@Override
	public String getRequestMethod() {
		return "withdraw_money_qcoin.do";
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setMoney(Integer money) {
		this.money = money;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
