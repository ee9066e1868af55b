/*
 * Sends one order_id, a Long like RPRechargeOrder's, to the sign-recharge-info endpoint together
 * with the inherited uid and token.
 */
package com.lordarex.rpaccount.account.request.auth;

import com.lordarex.libcomm.http.params.annotation.RequestParam;

public class GetSignRechargeInfoParams extends RPAuthParams {

	@RequestParam
	private Long order_id;

	@Override
	public String getRequestMethod() {
		return "get_sign_recharge_info.do";
	}

	public void setOrder_id(Long order_id) {
		this.order_id = order_id;
	}
}
