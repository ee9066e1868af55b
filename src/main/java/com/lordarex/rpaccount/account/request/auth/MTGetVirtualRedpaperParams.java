/*
 * Fetches one round by its vrid, with the uid and token inherited from RPAuthParams sent
 * alongside.
 */
package com.lordarex.rpaccount.account.request.auth;

import com.lordarex.libcomm.http.params.annotation.RequestParam;

public class MTGetVirtualRedpaperParams extends RPAuthParams {

	@RequestParam
	private Long vrid;

	@Override
	public String getRequestMethod() {
		return "get_virtual_redpaper.do";
	}

	public void setVrid(Long vrid) {
		this.vrid = vrid;
	}
}
