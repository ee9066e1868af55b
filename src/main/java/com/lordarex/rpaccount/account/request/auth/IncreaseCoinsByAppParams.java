package com.lordarex.rpaccount.account.request.auth;

import com.lordarex.libcomm.http.params.annotation.RequestParam;

/**
 * Credits the coins of an app task whose app was installed.
 */
public class IncreaseCoinsByAppParams extends RPAuthParams {

	@RequestParam
	private String package_name;

	@Override
	public String getRequestMethod() {
		return "increase_coins_by_app.do";
	}

	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}
}
