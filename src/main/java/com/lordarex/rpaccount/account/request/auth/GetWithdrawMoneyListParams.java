/*
 * Sends a wotype code, the same Integer field RPWithdrawOrder reports, with the inherited uid and
 * token to the withdraw-money-list endpoint.
 */
package com.lordarex.rpaccount.account.request.auth;

import com.lordarex.libcomm.http.params.annotation.RequestParam;

public class GetWithdrawMoneyListParams extends RPAuthParams {

	@RequestParam
	private Integer wotype;

	@Override
	public String getRequestMethod() {
		return "get_withdraw_money_list.do";
	}

	public void setWotype(Integer wotype) {
		this.wotype = wotype;
	}
}
