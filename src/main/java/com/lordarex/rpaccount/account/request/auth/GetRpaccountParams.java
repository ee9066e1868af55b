/*
 * Endpoint request that carries only the uid and token from RPAuthParams.
 */
package com.lordarex.rpaccount.account.request.auth;

public class GetRpaccountParams extends RPAuthParams {

	@Override
	public String getRequestMethod() {
		return "get_rpaccount.do";
	}
}
