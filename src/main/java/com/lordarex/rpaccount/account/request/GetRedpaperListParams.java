package com.lordarex.rpaccount.account.request;

import com.lordarex.libcomm.http.params.HttpParams;
import com.lordarex.rpaccount.account.request.auth.RPAuthParams;

/**
 * A list of rounds from get_virtual_redpapers.do, or from another list endpoint of the server.
 */
public class GetRedpaperListParams extends HttpParams {

	private String url = RPAuthParams.BASE_URL + "get_virtual_redpapers.do";

	@Override
	public String getRequestMethod() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
