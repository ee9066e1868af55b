/*
 * Request with no parameters of its own: the get_virtual_redpapers.do method under
 * RPAuthParams.BASE_URL.
 */
package com.lordarex.rpaccount.account.request;

import com.lordarex.libcomm.http.params.HttpParams;
import com.lordarex.rpaccount.account.request.auth.RPAuthParams;

/**
 * The redpaper rounds shown on the main screen.
 */
public class GetVirtualRedpapersParams extends HttpParams {

	@Override
	public String getBaseUrl() {
		return RPAuthParams.BASE_URL;
	}

	@Override
	public String getRequestMethod() {
		return "get_virtual_redpapers.do";
	}
}
