package com.lordarex.rpaccount.account;

import android.content.Context;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.response.RPAccount;

public class RedpaperTexts {

	/**
	 * Answers of AccountManager.checkLogin and enableVip. onComplete means the request ended
	 * without an account (nobody logged in).
	 */
	public interface AccountCallback {

		void onAccount(RPAccount account);

		void onComplete();

		void onError(RequestError error);

		void onLoading(boolean isLoading);
	}

	/**
	 * Ends a recharge order's subject with the paying user's id, e.g. "（UID:10001）"; empty
	 * when nobody is logged in.
	 */
	public static String getSubjectSuffix(Context context) {
		UserAccount account = AccountManager.getInstance().getAccount();
		if (account == null || account.getUid() == null) {
			return "";
		}
		return "（UID:" + account.getUid() + "）";
	}

	/** The name of a redpaper type (VirtualRedpaper.vrtype). */
	public static String getTypeName(int type) {
		switch (type) {
			case 0:
				return "普通流量";
			case 1:
				return "VIP流量";
			case 2:
				return "企业流量";
			case 3:
				return "任务流量";
			case 4:
				return "节日流量";
			case 5:
				return "竞猜流量";
			case 6:
				return "流量池";
			default:
				return "流量";
		}
	}
}
