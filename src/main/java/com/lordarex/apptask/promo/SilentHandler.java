/*
 * Callback that returns false for every message, so it handles none itself.
 */
package com.lordarex.apptask.promo;

import android.os.Message;

import com.lordarex.libcomm.handler.HandlerCallback;

final class SilentHandler extends HandlerCallback {

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

}
