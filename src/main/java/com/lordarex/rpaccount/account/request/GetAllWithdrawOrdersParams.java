/*
 * Request for get_all_withdraw_orders.do under RPAuthParams.BASE_URL. page and wostatus are marked
 * @RequestParam so the request carries them, and they are filled through their setters before the
 * request is sent.
 */
package com.lordarex.rpaccount.account.request;

import com.lordarex.libcomm.http.params.HttpParams;
import com.lordarex.libcomm.http.params.annotation.RequestParam;
import com.lordarex.rpaccount.account.request.auth.RPAuthParams;

/**
 * Everyone's withdraw orders, newest first, one page at a time.
 */
public class GetAllWithdrawOrdersParams extends HttpParams {

	@RequestParam
	private Integer page;

	@RequestParam
	private Integer wostatus;

	@Override
	public String getBaseUrl() {
		return RPAuthParams.BASE_URL;
	}

	@Override
	public String getRequestMethod() {
		return "get_all_withdraw_orders.do";
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public void setWostatus(Integer wostatus) {
		this.wostatus = wostatus;
	}
}
