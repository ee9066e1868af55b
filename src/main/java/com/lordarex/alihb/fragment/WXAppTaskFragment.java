/*
 * Uses WXConfigSingleton to decide whether app tasks and Weixin pay are shown, and which list URL
 * the inherited account task fragment loads.
 */
package com.lordarex.alihb.fragment;

import com.lordarex.alihb.R;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.rpaccount.account.fragment.AccountAppTaskFragment;

public class WXAppTaskFragment extends AccountAppTaskFragment {

  @Override
  protected boolean isAppTasksEnabled() {
    // Outside the audit channel tasks are always enabled; inside it, only once the audit has
    // passed.
    return WXConfigSingleton.getInstance().isAuditChannel() ? WXConfigSingleton.getInstance().isAuditPassed()
        : true;
  }

  @Override
  protected boolean isWeixinPayEnabled() {
    return WXConfigSingleton.getInstance().configManager.getConfig().enableWeixinPay;
  }

  @Override
  protected String getAppTasksUrl() {
    // A Mi channel with enableVIP2 off gets the fixed list; any other case reads app_tasks_url
    // from resources.
    return WXConfigSingleton.getInstance().isMiChannel()
        && !WXConfigSingleton.getInstance().configManager.getConfig().enableVIP2 ?
        "http://203.0.113.10:8000/alihb/configs/audit/miapptasks.txt"
        :
        getString(R.string.app_tasks_url);
  }
}
