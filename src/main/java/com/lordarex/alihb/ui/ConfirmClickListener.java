/*
 * Forwards a dialog button tap to a ConfirmCallback, which must be non-null; the dialog dismisses
 * itself after the tap.
 */
package com.lordarex.alihb.ui;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

	final DialogUtils.ConfirmCallback callback;
	
	ConfirmClickListener(DialogUtils.ConfirmCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.onConfirm();
	}
}
