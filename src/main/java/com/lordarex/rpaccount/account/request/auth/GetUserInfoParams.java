/*
 * Request naming get_user_info.do, carrying only the inherited uid and token.
 */
package com.lordarex.rpaccount.account.request.auth;

public class GetUserInfoParams extends RPAuthParams {

	@Override
	public String getRequestMethod() {
		return "get_user_info.do";
	}
}
