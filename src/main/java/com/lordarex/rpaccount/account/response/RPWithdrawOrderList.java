/*
 * A read-only list of RPWithdrawOrder entries, the answer WithdrawOrderTask parses.
 */
package com.lordarex.rpaccount.account.response;

import java.util.List;

public class RPWithdrawOrderList {

	private List<RPWithdrawOrder> withdrawOrders;

	public List<RPWithdrawOrder> getWithdrawOrders() {
		return withdrawOrders;
	}
}
