/*
 * Requests one page of withdraw orders; page is the only field added to the uid and token
 * inherited from RPAuthParams.
 */
package com.lordarex.rpaccount.account.request.auth;

import com.lordarex.libcomm.http.params.annotation.RequestParam;

public class MTGetWithdrawOrdersParams extends RPAuthParams {

	@RequestParam
	private Integer page;

	@Override
	public String getRequestMethod() {
		return "get_withdraw_orders.do";
	}

	public void setPage(Integer page) {
		this.page = page;
	}
}
