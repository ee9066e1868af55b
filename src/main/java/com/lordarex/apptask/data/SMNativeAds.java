/*
 * Read-only Gson model: its fields are filled by name from the ad network's JSON and read through
 * getters only. Click reports are plain URL strings, while display reports are DisplayReport
 * objects that each wrap one URL.
 */
package com.lordarex.apptask.data;

import java.util.List;

/**
 * One ad of the SM ad network's answer.
 */
public class SMNativeAds {
	private String title;
	private String desc;
	private String icon;
	private String src;
	private String link;
	private List<String> clickreport;
	private List<DisplayReport> displayreport;

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getIcon() {
		return icon;
	}

	public String getSrc() {
		return src;
	}

	public String getLink() {
		return link;
	}

	public List<String> getClickreport() {
		return clickreport;
	}

	public List<DisplayReport> getDisplayreport() {
		return displayreport;
	}
}
