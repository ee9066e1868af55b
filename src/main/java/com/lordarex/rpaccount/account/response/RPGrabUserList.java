/*
 * Holder of a list of RPGrabUser entries; it has no setter.
 */
package com.lordarex.rpaccount.account.response;

import java.util.List;

public class RPGrabUserList {

	private List<RPGrabUser> rpGrabUsers;

	public List<RPGrabUser> getRpGrabUsers() {
		return rpGrabUsers;
	}
}
