/*
 * Forwards a negative button tap to a CancelCallback, which must be non-null; the dialog closes
 * itself after the tap.
 */
package com.lordarex.alihb.ui;

import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener {

	final DialogUtils.CancelCallback callback;
	
	NegativeClickListener(DialogUtils.CancelCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.onCancel();
	}
}
