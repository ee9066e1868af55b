package com.lordarex.rpaccount.account.response;

import java.util.List;

/**
 * The amounts that can be withdrawn, in tenths of M.
 */
public class RPWithdrawMoneyList {

	private List<Integer> moneyList;

	public List<Integer> getMoneyList() {
		return moneyList;
	}
}
