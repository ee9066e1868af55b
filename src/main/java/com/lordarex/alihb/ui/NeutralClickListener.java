/*
 * Forwards a neutral button tap to a NeutralCallback, which must be non-null; the dialog closes
 * itself after the tap.
 */
package com.lordarex.alihb.ui;

import android.content.DialogInterface;

final class NeutralClickListener implements DialogInterface.OnClickListener {

	final DialogUtils.NeutralCallback callback;
	
	NeutralClickListener(DialogUtils.NeutralCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.onNeutral();
	}
}
