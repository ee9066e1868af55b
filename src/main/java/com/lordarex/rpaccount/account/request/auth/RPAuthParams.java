package com.lordarex.rpaccount.account.request.auth;

import com.lordarex.libcomm.http.params.HttpParams;
import com.lordarex.libcomm.http.params.annotation.RequestParam;

/**
 * Params of a request that names the user: uid and token, filled in by AuthenticatedTask.
 */
public abstract class RPAuthParams extends HttpParams {

	public static final String BASE_URL = "http://api.redpaper.example/redpaper/v2/";

	@RequestParam
	private Long uid;

	@RequestParam
	private String token;

	@Override
	public String getBaseUrl() {
		return BASE_URL;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
