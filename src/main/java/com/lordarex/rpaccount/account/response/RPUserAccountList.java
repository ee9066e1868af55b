package com.lordarex.rpaccount.account.response;

import java.util.List;

/**
 * The total grab rank and the rank of the asking user (0 when unknown).
 */
public class RPUserAccountList {

	private List<RPUser> rankUsers;
	private Integer rank;

	public List<RPUser> getRankUsers() {
		return rankUsers;
	}

	public Integer getRank() {
		return rank;
	}
}
