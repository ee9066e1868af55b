/*
 * Sends the VIP deadline and start time as Long values together with the inherited uid and token;
 * RPAccount's deadline, also a Long, is documented in milliseconds.
 */
package com.lordarex.rpaccount.account.request.auth;

import com.lordarex.libcomm.http.params.annotation.RequestParam;

public class InitVipStatusParams extends RPAuthParams {

	@RequestParam
	private Long deadline;

	@RequestParam
	private Long vipStartTime;

	@Override
	public String getRequestMethod() {
		return "init_vip_status.do";
	}

	public void setDeadline(Long deadline) {
		this.deadline = deadline;
	}

	public void setVipStartTime(Long vipStartTime) {
		this.vipStartTime = vipStartTime;
	}
}
