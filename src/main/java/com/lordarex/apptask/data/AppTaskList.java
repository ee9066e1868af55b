/*
 * Gson model of a task list. enabled is true when the answer leaves it out, and apps stays null
 * then.
 */
package com.lordarex.apptask.data;

import java.util.List;

public class AppTaskList {
	public boolean enabled = true;
	public boolean enableFestivalRedpaper;
	private List<AppTask> apps;

	public List<AppTask> getApps() {
		return apps;
	}
}
