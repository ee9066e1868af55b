package com.lordarex.rpaccount.account.response;

/**
 * A recharge order created by the server; total_fee is in fen.
 */
public class RPRechargeOrder {

	private Long order_id;
	public Integer total_fee;

	public Long getOrder_id() {
		return order_id;
	}
}
