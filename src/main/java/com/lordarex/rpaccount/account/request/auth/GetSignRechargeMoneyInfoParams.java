/*
 * Like the sign-recharge-info request, but with a payment_type beside the order_id; both stay null
 * until set and go with the inherited uid and token.
 */
package com.lordarex.rpaccount.account.request.auth;

import com.lordarex.libcomm.http.params.annotation.RequestParam;

public class GetSignRechargeMoneyInfoParams extends RPAuthParams {

	@RequestParam
	private Long order_id;

	@RequestParam
	private Integer payment_type;

	@Override
	public String getRequestMethod() {
		return "get_sign_recharge_money_info.do";
	}

	public void setOrder_id(Long order_id) {
		this.order_id = order_id;
	}

	public void setPayment_type(Integer payment_type) {
		this.payment_type = payment_type;
	}
}
