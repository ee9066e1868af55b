package com.lordarex.rpaccount.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.utils.GsonUtils;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.libmars.common.ConfigSingleton;
import com.lordarex.rpaccount.account.response.RPAccount;
import com.lordarex.rpaccount.account.response.RPUser;
import com.lordarex.rpaccount.account.task.WxRegisterTask;
import com.lordarex.rpaccount.account.task.auth.GetRpAccountTask;
import com.lordarex.rpaccount.account.task.auth.OpenVipStatusTask;
import com.social.weixin.WXHelper;

/**
 * The logged-in user (UserAccount: uid and token) and the user's wallet (RPAccount), kept in
 * memory and in the app's preferences so that a login survives restarts.
 */
public class AccountManager {

	public interface LoginListener {

		void onLoginSuccess(UserAccount account);

		void onLoginError(RequestError error);

		void onLoginCancelled();

		void onLoading(boolean isLoading);
	}

	private static final String PREFS_NAME = "rpaccount";
	private static final String KEY_USER_ACCOUNT = "user_account";
	private static final String KEY_RP_ACCOUNT = "rp_account";

	private static AccountManager instance;

	private UserAccount account;
	private RPAccount rpAccount;
	private boolean loaded = false;

	public static synchronized AccountManager getInstance() {
		if (instance == null) {
			instance = new AccountManager();
		}
		return instance;
	}

	public synchronized UserAccount getAccount() {
		load();
		return account;
	}

	public synchronized void setUserAccount(UserAccount account) {
		load();
		this.account = account;
		save(KEY_USER_ACCOUNT, account);
	}

	public synchronized RPAccount getRPAccount() {
		load();
		return rpAccount;
	}

	public synchronized void setRPAccount(RPAccount rpAccount) {
		load();
		this.rpAccount = rpAccount;
		save(KEY_RP_ACCOUNT, rpAccount);
	}

	public boolean isLoggedIn() {
		UserAccount current = getAccount();
		return current != null && current.getUid() != null && !TextUtils.isEmpty(current.getToken());
	}

	public void logout() {
		setUserAccount(null);
		setRPAccount(null);
	}

	/**
	 * WeChat login, then registration of its code with the server; the registered user becomes
	 * the stored account.
	 */
	public void login(final LoginListener listener) {
		listener.onLoading(true);
		WXHelper.getInstance().login(new WXHelper.LoginListener() {
			@Override
			public void onLoginSuccess(String code) {
				WxRegisterTask task = new WxRegisterTask() {
					@Override
					public void onDataReceived(RPUser user) {
						UserAccount userAccount = new UserAccount(user);
						setUserAccount(userAccount);
						loadRPAccount(userAccount, listener);
					}

					@Override
					public void onErrorResult(RequestError error) {
						listener.onLoginError(error);
					}

					@Override
					protected void showLoading(boolean loading) {
					}
				};
				task.getParams().setWx_code(code);
				task.executeParallel();
			}

			@Override
			public void onLoginCancelled() {
				listener.onLoginCancelled();
			}

			@Override
			public void onLoginFailed(String message) {
				listener.onLoginError(new RequestError(-1, message));
			}
		});
	}

	/**
	 * The wallet of the user just logged in is stored before the login succeeds, so that the
	 * screens the login returns to know its balance, coins and VIP; a failed load only leaves it
	 * unknown.
	 */
	private void loadRPAccount(final UserAccount userAccount, final LoginListener listener) {
		new GetRpAccountTask(null) {
			@Override
			public void onDataReceived(Object data) {
				setRPAccount((RPAccount) data);
				listener.onLoginSuccess(userAccount);
			}

			@Override
			public void onErrorResult(RequestError error) {
				listener.onLoginSuccess(userAccount);
			}

			@Override
			protected void handleError(RequestError error) {
			}

			@Override
			protected void showLoading(boolean loading) {
			}
		}.executeParallel();
	}

	/**
	 * Reloads the wallet of the logged-in user into the callback; with nobody logged in the
	 * callback only gets onComplete.
	 */
	public void checkLogin(MartianActivity activity, final RedpaperTexts.AccountCallback callback) {
		if (!isLoggedIn()) {
			callback.onComplete();
			return;
		}
		new GetRpAccountTask(activity) {
			@Override
			public void onDataReceived(Object data) {
				callback.onAccount((RPAccount) data);
			}

			@Override
			protected void handleError(RequestError error) {
				callback.onError(error);
			}

			@Override
			protected void showLoading(boolean loading) {
				callback.onLoading(loading);
			}
		}.executeParallel();
	}

	/**
	 * Opens VIP with the user's coins; the server answers the updated wallet, or error 3001
	 * when the coins do not suffice.
	 */
	public void enableVip(MartianActivity activity, final RedpaperTexts.AccountCallback callback) {
		new OpenVipStatusTask(activity) {
			@Override
			public void onDataReceived(Object data) {
				callback.onAccount((RPAccount) data);
			}

			@Override
			protected void handleError(RequestError error) {
				callback.onError(error);
			}

			@Override
			protected void showLoading(boolean loading) {
				callback.onLoading(loading);
			}
		}.executeParallel();
	}

	private void load() {
		if (loaded) {
			return;
		}
		loaded = true;
		SharedPreferences prefs = prefs();
		account = GsonUtils.getInstance().fromJson(prefs.getString(KEY_USER_ACCOUNT, null), UserAccount.class);
		rpAccount = GsonUtils.getInstance().fromJson(prefs.getString(KEY_RP_ACCOUNT, null), RPAccount.class);
	}

	private void save(String key, Object value) {
		SharedPreferences.Editor editor = prefs().edit();
		if (value == null) {
			editor.remove(key);
		} else {
			editor.putString(key, GsonUtils.getInstance().toJson(value));
		}
		editor.apply();
	}

	private SharedPreferences prefs() {
		return ConfigSingleton.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
