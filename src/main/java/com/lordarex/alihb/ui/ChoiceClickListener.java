/*
 * Passes the tapped index of a single-choice list to its callback, dismissing first because such
 * taps don't close the dialog.
 */
package com.lordarex.alihb.ui;

import android.content.DialogInterface;

final class ChoiceClickListener implements DialogInterface.OnClickListener {

	final DialogUtils.ChoiceCallback callback;
	
	ChoiceClickListener(DialogUtils.ChoiceCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		callback.onChoose(which);
	}
}
