package com.lordarex.rpaccount.account.request;

import com.lordarex.libcomm.http.params.HttpParams;
import com.lordarex.libcomm.http.params.annotation.RequestParam;
import com.lordarex.rpaccount.account.request.auth.RPAuthParams;

/**
 * The users who grabbed a fresh redpaper, one page at a time.
 */
public class GetfreshGrabbedUsersParams extends HttpParams {

	@RequestParam
	private Integer page;

	@Override
	public String getBaseUrl() {
		return RPAuthParams.BASE_URL;
	}

	@Override
	public String getRequestMethod() {
		return "getfresh_grabbed_users.do";
	}

	public void setPage(Integer page) {
		this.page = page;
	}
}
