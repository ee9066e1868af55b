/*
 * Reports the index of a tapped list item to an ItemPickCallback after dismissing the dialog; the
 * callback must be non-null.
 */
package com.lordarex.alihb.ui;

import android.content.DialogInterface;

final class ItemClickListener implements DialogInterface.OnClickListener {

	final DialogUtils.ItemPickCallback callback;
	
	ItemClickListener(DialogUtils.ItemPickCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		callback.onPick(which);
	}
}
