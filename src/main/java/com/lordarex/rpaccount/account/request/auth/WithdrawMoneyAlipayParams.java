/*
 * Withdraw request sending an Integer money amount, a realname and an alipay account string with
 * the inherited uid and token; RPWithdrawMoneyList lists amounts as Integers in tenths of M.
 */
package com.lordarex.rpaccount.account.request.auth;

import com.lordarex.libcomm.http.params.annotation.RequestParam;

public class WithdrawMoneyAlipayParams extends RPAuthParams {

	@RequestParam
	private Integer money;

	@RequestParam
	private String realname;

	@RequestParam
	private String alipay;

	@Override
	public String getRequestMethod() {
		return "withdraw_money_alipay.do";
	}

	public void setMoney(Integer money) {
		this.money = money;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setAlipay(String alipay) {
		this.alipay = alipay;
	}
}
