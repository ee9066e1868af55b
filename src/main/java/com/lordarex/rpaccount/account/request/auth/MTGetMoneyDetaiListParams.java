/*
 * Sends one round's vrid with the inherited uid and token to the money-detail-list endpoint.
 */
package com.lordarex.rpaccount.account.request.auth;

import com.lordarex.libcomm.http.params.annotation.RequestParam;

public class MTGetMoneyDetaiListParams extends RPAuthParams {

	@RequestParam
	private Long vrid;

	@Override
	public String getRequestMethod() {
		return "get_money_detai_list.do";
	}

	public void setVrid(Long vrid) {
		this.vrid = vrid;
	}
}
