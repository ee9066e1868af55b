/*
 * Forwards a positive button tap in the three-button dialog to a ConfirmCallback, which must be
 * non-null; the dialog closes itself.
 */
package com.lordarex.alihb.ui;

import android.content.DialogInterface;

final class PositiveClickListener implements DialogInterface.OnClickListener {

	final DialogUtils.ConfirmCallback callback;
	
	PositiveClickListener(DialogUtils.ConfirmCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.onConfirm();
	}
}
