/*
 * Grabs the fresh redpaper, sending the nickname and header set here along with the inherited uid
 * and token; RPUser holds the same two strings.
 */
package com.lordarex.rpaccount.account.request.auth;

import com.lordarex.libcomm.http.params.annotation.RequestParam;

public class GrabFreshRedpaperParams extends RPAuthParams {

	@RequestParam
	private String nickname;

	@RequestParam
	private String header;

	@Override
	public String getRequestMethod() {
		return "grab_fresh_redpaper.do";
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setHeader(String header) {
		this.header = header;
	}
}
