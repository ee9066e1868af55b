/*
 * Configures the inherited redpaper app-task fragment for type 3 from WXConfigSingleton state.
 * That state picks the task list URL, whether app tasks and redpaper tasks are enabled, and which
 * detail activity opens.
 */
package com.lordarex.alihb.fragment.virtual;

import com.lordarex.alihb.activity.virtual.WXVirtualAlipayRedpaperDetailActivity;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.fragment.RedpaperAppTaskFragment;

public class WXVirtualRedpaperAppTaskFragment extends RedpaperAppTaskFragment {

  @Override
  protected String getAppTasksUrl() {
    // An audit channel that has not passed audit gets the rpapps_null list; every other case gets
    // rpapps.
    return WXConfigSingleton.getInstance().isAuditChannel()
        && !WXConfigSingleton.getInstance().isAuditPassed()
        ?
        "http://203.0.113.10:8000/alihb/configs/rpapps_null.txt"
        :
        "http://203.0.113.10:8000/alihb/configs/rpapps.txt";
  }

	@Override
	public Integer getRedpaperType() {
		return 3;
	}

	@Override
	public boolean isAppTasksEnabled() {
		return WXConfigSingleton.getInstance().isStarted();
	}
	
	@Override
	public boolean isRedpaperTasksEnabled() {
		// Redpaper tasks stay on unless the singleton reports them disabled.
		return !WXConfigSingleton.getInstance().isRedpaperTasksDisabled();
	}
	
	@Override
	public Class<? extends MartianActivity> getDetailActivityClass() {
		return WXVirtualAlipayRedpaperDetailActivity.class;
	}
	
	@Override
	public void onAppTasksLoaded() {

	}

}
