/*
 * Pages through the grabs of one round: vrid picks the round and page the page, both sent beside
 * the inherited uid and token.
 */
package com.lordarex.rpaccount.account.request.auth;

import com.lordarex.libcomm.http.params.annotation.RequestParam;

public class MTGetGrabedUsersParams extends RPAuthParams {

	@RequestParam
	private Long vrid;

	@RequestParam
	private Integer page;

	@Override
	public String getRequestMethod() {
		return "get_grabed_users.do";
	}

	public void setVrid(Long vrid) {
		this.vrid = vrid;
	}

	public void setPage(Integer page) {
		this.page = page;
	}
}
