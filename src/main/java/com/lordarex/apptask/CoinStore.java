package com.lordarex.apptask;

import android.content.Context;

import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.response.RPAccount;

/**
 * The coin count of the account logged in, as its wallet was last loaded; 0 without one.
 */
public class CoinStore {

	public static int getCoins(Context context) {
		RPAccount account = AccountManager.getInstance().getRPAccount();
		return account == null || account.getCoins() == null ? 0 : account.getCoins();
	}
}
