package com.lordarex.rpaccount.account.request.auth;

/**
 * Opens VIP with the user's coins.
 */
public class OpenVipStatusParams extends RPAuthParams {

	@Override
	public String getRequestMethod() {
		return "open_vip_status.do";
	}
}
