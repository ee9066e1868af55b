/*
 * Guess redpaper detail screen that supplies the base class with the config flowShareLink, VIP
 * state from WXConfigSingleton and navigation targets. Grabs and opens both lead to
 * WXVirtualRedpaperUsersListActivity, and the VIP button leads to AdsActivity. After login, the
 * account manager's check runs with a GuessOpenCallback.
 */
package com.lordarex.alihb.activity.virtual;

import android.os.Bundle;
import android.view.View;

import com.lordarex.alihb.activity.AdsActivity;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.apptask.promo.ShareHelper;
import com.lordarex.rpaccount.account.activity.GuessRedpaperDetailActivity;
import com.lordarex.rpaccount.account.activity.RedpaperUsersListActivity;

public class WXVirtualGuessRedpaperDetailActivity extends GuessRedpaperDetailActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected String getShareLink() {
		return WXConfigSingleton.getInstance().configManager.getConfig().flowShareLink;
	}
	
	@Override
	public void onRedpaperShareClick(View v) {
		// Text-only share with no bitmap or listener, using the same link getShareLink returns.
		ShareHelper.share(
		        this,
		        v,
		        "分享" + getString(com.lordarex.alihb.R.string.app_name),
		        "我在【" + getString(com.lordarex.alihb.R.string.app_name) + "】抢万M流量，你也快来一起抢吧！！！",
		        "http://ww2.sinaimg.cn/mw690/88f0931ajw1f75tz3tnegj202o02o3ye" +
		            ".jpg",
		        WXConfigSingleton.getInstance().configManager.getConfig().flowShareLink);
	}
	
	
	@Override
	public void onGrabResult(long vrid, int money) {
		// Every grab result, whatever the amount, opens the users list.
		openActivity(
	          WXVirtualRedpaperUsersListActivity.class,
	          RedpaperUsersListActivity.createArguments(vrid,
	              money));
	}
	
	@Override
	public void openRedpaper(long vrid) {
		// Without a grab the list gets only the id, with no amount.
		openActivity(
		        WXVirtualRedpaperUsersListActivity.class,
		        RedpaperUsersListActivity.createArguments(vrid));
	}
	
	@Override
	public boolean isVip() {
		// Delegates to the singleton, the same VIP source the other detail screens check.
		return WXConfigSingleton.getInstance().isVip();
	}
	
	@Override
	public void onVipOpenClick() {
		openActivity(AdsActivity.class);
	}
	
	@Override
	public void refreshAfterLogin() {
		// Nothing happens when the singleton has no account manager.
		if (WXConfigSingleton.getInstance().accountManager != null) {
			WXConfigSingleton.getInstance().accountManager.checkLogin(this, new GuessOpenCallback(this));
		}
	}
}
