/*
 * Holds the content, order type, subject and fee of a recharge order as @RequestParam fields
 * beside the uid and token inherited from RPAuthParams; each stays null until its setter runs, and
 * getRequestMethod names the endpoint.
 */
package com.lordarex.rpaccount.account.request.auth;

import com.lordarex.libcomm.http.params.annotation.RequestParam;

/**
 * Creates a recharge order; total_fee is in fen.
 */
public class CreateAlihbRechargeOrderParams extends RPAuthParams {

	@RequestParam
	private String content;

	@RequestParam
	private Integer order_type;

	@RequestParam
	private String subject;

	@RequestParam
	private Integer total_fee;

	@Override
	public String getRequestMethod() {
		return "create_alihb_recharge_order.do";
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setOrder_type(Integer order_type) {
		this.order_type = order_type;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTotal_fee(Integer total_fee) {
		this.total_fee = total_fee;
	}
}
