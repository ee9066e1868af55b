/*
 * Closes the dialog, then tracks a "confirm" toushi event with the tapped view's context.
 */
package com.lordarex.apptask.promo;

import android.view.View;

import com.lordarex.dialog.MartianDialog;

final class ToushiButtonClick implements View.OnClickListener {
	final MartianDialog dialog;

	ToushiButtonClick(MartianDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		TaskEventReporter.trackToushi(v.getContext(), "confirm");
	}
}
