/*
 * Describes one web-page ad slot: ids for the ad sources, display flags, slot size and refresh
 * timing, all public with defaults. getUrl adds device values to the stored url on its first call
 * and returns that cached result from then on.
 */
package com.lordarex.apptask.data;

import android.text.TextUtils;

import com.lordarex.libmars.app.BaseApplication;
import com.lordarex.libmars.utils.LogUtils;

import java.net.URLEncoder;
import java.util.Map;

public class WebpageAds {
	public static final int HIDE = 0;
	public static final int VISIBLE = 1;
	public static final int ALWAYS_UNINSTALLED = 2;
	public static final int ALWAYS_INSTALLED = 3;

	public String id;
	public String title;
	public String smappid;
	public String smlid;
	public String smapikey;
	public String gdtappid;
	public String gdtposid;
	public boolean downloadHint = true;
	public int visibility = VISIBLE;
	public boolean closable = true;
	public boolean refreshable = true;
	public int refreshIntervalSeconds = 10;
	public int showAfterTimes = 10;
	public int width = 360;
	public int height = 300;
	public boolean enableGDT = true;
	private Map<String, String> params;

	private String url;
	
	private boolean isUrlBuilt = false;
	
	/**
	 * Only HIDE counts as hidden, so VISIBLE and both ALWAYS_ values all count as visible.
	 */
	public boolean isHided() {
		return visibility == HIDE;
	}
	
	public boolean isVisible() {
		return !isHided();
	}
	
	public boolean isAlwaysShowing() {
		return visibility == ALWAYS_UNINSTALLED || visibility == ALWAYS_INSTALLED;
	}
	
	/**
	 * Each params entry maps a name looked up through BaseApplication.getParamValue to the query
	 * key to write. Example: entry imei to i with value "a b" appends "&i=a+b". Empty values are
	 * skipped, and if encoding fails the name is logged and the unencoded value is appended. url
	 * must be non-null when params has entries.
	 */
	public String getUrl() {
		// The query parameters are appended only on the first call
		if(isUrlBuilt) {
			return url;
		}
		// The flag is set before the empty check, so with no params the url is returned unchanged
		// on all later calls too.
		isUrlBuilt = true;
		if(params == null || params.isEmpty()) {
			return url;
		}
		StringBuffer buffer = new StringBuffer(url);
		for(Map.Entry<String, String> entry : params.entrySet()) {
			String param = entry.getKey();
			String paramSign = entry.getValue();
			String paramValue = BaseApplication.getInstance().getParamValue(param);
			if(TextUtils.isEmpty(paramValue)) {
				continue;
			}
			try {
				paramValue = URLEncoder.encode(paramValue, "UTF-8");
			} catch (Exception e) {
				LogUtils.e(this, param);
			}
			if(TextUtils.isEmpty(paramValue)) {
				continue;
			}
			buffer.append("&").append(paramSign).append("=").append(paramValue);
		}
		this.url = buffer.toString();
		return this.url;
	}
}
