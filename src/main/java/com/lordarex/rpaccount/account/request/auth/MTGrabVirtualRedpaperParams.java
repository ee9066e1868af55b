/*
 * Grabs one round: vrid names it, while header and nickname, the same strings RPUser holds, go
 * with it beside the inherited uid and token. Each stays null until its setter runs.
 */
package com.lordarex.rpaccount.account.request.auth;

import com.lordarex.libcomm.http.params.annotation.RequestParam;

public class MTGrabVirtualRedpaperParams extends RPAuthParams {

	@RequestParam
	private Long vrid;

	@RequestParam
	private String header;

	@RequestParam
	private String nickname;

	@Override
	public String getRequestMethod() {
		return "grab_virtual_redpaper.do";
	}

	public void setVrid(Long vrid) {
		this.vrid = vrid;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
