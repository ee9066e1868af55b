/*
 * Gives access to Redpaper rows through one lazily created DAO that getInstance builds on its
 * first call and returns on every later call.
 */
package com.lordarex.alihb.data;

import com.db.orm.BaseDao;
import com.lordarex.alihb.application.WXConfigSingleton;

public class RedpaperDao extends BaseDao<Redpaper> {

	public static RedpaperDao instance = null;

	public static RedpaperDao getInstance() {
		if (instance == null) {
			instance = new RedpaperDao();
		}
		return instance;
	}

	/**
	 * Opens redpapers.db at schema version 2 with the config singleton's application context.
	 */
	public RedpaperDao() {
		super(WXConfigSingleton.getInstance()
				.getApplicationContext(), "redpapers.db", 2, Redpaper.class);
	}
	
	
}
