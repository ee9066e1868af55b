package com.lordarex.apptask;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's coin count as last known on this device.
 */
public class CoinStore {
	private static final String PREFS_NAME = "coin_store";
	private static final String KEY_COINS = "coins";

	public static int getCoins(Context context) {
		return prefs(context).getInt(KEY_COINS, 0);
	}

	public static void setCoins(Context context, int coins) {
		prefs(context).edit().putInt(KEY_COINS, coins).apply();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
