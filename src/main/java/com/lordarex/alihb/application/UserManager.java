/*
 * Keeps the signed-in user in memory, backed by an object saved in preferences, and starts WeChat
 * login and VIP status requests. getUser loads the stored user lazily, and setUser writes through
 * to preferences. loginWithWx signals loading, then WxLoginCallback and WxLoginTask pass the
 * WeChat code to a register request and report the user to the listener. loadVipStatus does the
 * same through VipStatusTask.
 */
package com.lordarex.alihb.application;

import android.content.Context;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.libmars.utils.PreferenceUtils;
import com.lordarex.rpaccount.account.request.auth.InitVipStatusParams;
import com.lordarex.rpaccount.account.response.RPAccount;
import com.lordarex.rpaccount.account.response.RPUser;
import com.lordarex.rpaccount.account.task.auth.InitVipStatusTask;
import com.social.weixin.WXHelper;

public class UserManager {

	private RPUser user = null;

	private Context context = null;

	private static final String USER_INFO_KEY = "PREF_USER_INFO";


	public UserManager(Context context) {
		this.context = context;
	}

	public RPUser getUser() {
		// While the cache is null, each call reads preferences again; if the read fails, the
		// method returns null.
		if (user == null) {
			readStoredUser();
		}
		return user;
	}

	public void setUser(RPUser user) {
		this.user = user;
		saveUser();
	}

	private boolean readStoredUser() {
		// loadObject fills this new object. If it fails, the object is dropped so the cache stays
		// null instead of holding a partly filled user.
		user = new RPUser();
		if (!PreferenceUtils.loadObject(context, user)) {
			user = null;
			return false;
		}
		return true;
	}

	private void saveUser() {
		if (user != null) {
			PreferenceUtils.saveObject(context, user);
		}
	}

	/**
	 * Saves through the caller's context rather than the one given to the constructor.
	 */
	public void persistUser(Context context, RPUser user) {
		this.user = user;
		PreferenceUtils.saveObject(context, user);
	}

	public RPUser loadUser(Context context) {
		// The cache is cleared first, so this always reads the user again from preferences.
		this.user = null;
		if (user == null) {
			user = new RPUser();
			if (PreferenceUtils.loadObject(context, user)) {
				return user;
			}
			user = null;
			return null;
		}
		return user;
	}

	public void loginWithWx(UserListener callback) {
		// onLoading(true) is sent before login starts; WxLoginCallback or WxLoginTask later sends
		// the matching false.
		callback.onLoading(true);
		WXHelper.getInstance().login(new WxLoginCallback(this, callback));
	}

	// 清空用户数据
	public void clearUser() {
		// getUser reads the stored user first, so clearing also works when nothing is cached yet.
		// The fields are blanked with uid set to -1, that blank user is saved, and the cache is
		// dropped so the next getUser reads the blank record back.
		if (getUser() != null) {
			user.setUid(-1L);
			user.setToken("");
			user.setQQ_openid("");
			user.setProvince("");
			user.setNickname("");
			user.setCity("");
			user.setCountry("");
			user.setHeader("");
			user.setGender((char) 0);
			user.setEmail("");
			user.setMobile("");
			user.setUsername("");
			setUser(user);
			user = null;
		}
	}

	public interface UserListener {

		public void onUser(RPUser user);

		public void onComplete();

		public void onError(RequestError error);

		public void onLoading(boolean isLoading);

	}

	public interface AccountListener {

		public void onAccount(RPAccount account);

		public void onComplete();

		public void onError(RequestError error);

		public void onLoading(boolean isLoading);

	}

	public void loadVipStatus(MartianActivity activity, Long deadline,
			Long vipStartTime, AccountListener callback) {
		callback.onLoading(true);
		// deadline and vipStartTime are set on the task's params before it starts. Loading ends
		// when VipStatusTask forwards showLoading(false).
		InitVipStatusTask vipTask = new VipStatusTask(this, activity, callback);
		((InitVipStatusParams) vipTask.getParams()).setDeadline(deadline);
		((InitVipStatusParams) vipTask.getParams()).setVipStartTime(vipStartTime);
		vipTask.executeParallel();
	}

}
