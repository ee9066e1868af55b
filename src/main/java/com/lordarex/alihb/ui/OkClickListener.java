/*
 * Forwards the single positive button's tap to a ConfirmCallback, which must be non-null; the
 * dialog then closes itself.
 */
package com.lordarex.alihb.ui;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {

	final DialogUtils.ConfirmCallback callback;
	
	OkClickListener(DialogUtils.ConfirmCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.onConfirm();
	}
}
