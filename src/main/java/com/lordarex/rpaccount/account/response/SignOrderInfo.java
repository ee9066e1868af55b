package com.lordarex.rpaccount.account.response;

/**
 * The signed order string handed to the payment SDK.
 */
public class SignOrderInfo {

	private String signed_info;

	public String getSigned_info() {
		return signed_info;
	}
}
