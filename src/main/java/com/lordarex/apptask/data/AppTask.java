package com.lordarex.apptask.data;

import java.util.List;

/**
 * One app task of an app task list. A task whose id is "shenmi" is a slot filled by an SM native
 * ad (smappid, smapikey, smlid).
 */
public class AppTask {
	public String id;
	public String name;
	public String title;
	public String desc;
	public String iconUrl;
	public String appPromote;
	public String packageName;
	public String homepageUrl;
	public String downloadUrl;
	public boolean downloadDirectly;
	public boolean downloadHint = true;
	public boolean hide;
	public String smappid;
	public String smapikey;
	public String smlid;
	public List<String> clickReportUrls;
	public List<String> exposeReportUrls;

	public boolean isHided() {
		return hide;
	}
}
