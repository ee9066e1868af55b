/*
 * Request to wx_register.do under RPAuthParams.BASE_URL. setWx_code fills its one @RequestParam
 * field, the WeChat login code, which is set before the request is sent.
 */
package com.lordarex.rpaccount.account.request;

import com.lordarex.libcomm.http.params.HttpParams;
import com.lordarex.libcomm.http.params.annotation.RequestParam;
import com.lordarex.rpaccount.account.request.auth.RPAuthParams;

/**
 * Registers (or finds) the user of a WeChat login code.
 */
public class WXRegisterParams extends HttpParams {

	@RequestParam
	private String wx_code;

	@Override
	public String getBaseUrl() {
		return RPAuthParams.BASE_URL;
	}

	@Override
	public String getRequestMethod() {
		return "wx_register.do";
	}

	public void setWx_code(String wx_code) {
		this.wx_code = wx_code;
	}
}
