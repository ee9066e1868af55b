package com.lordarex.rpaccount.account.request;

import com.lordarex.libcomm.http.params.HttpParams;
import com.lordarex.rpaccount.account.request.auth.RPAuthParams;

/**
 * Registers a new user without a WeChat code.
 */
public class RPUserRegisterParams extends HttpParams {

	@Override
	public String getBaseUrl() {
		return RPAuthParams.BASE_URL;
	}

	@Override
	public String getRequestMethod() {
		return "rp_user_register.do";
	}
}
