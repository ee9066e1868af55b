/*
 * Tracks a finished Qzone share as a "shared" event; errors and cancellations are not tracked.
 */
package com.lordarex.apptask.promo;

import com.lordarex.libmars.common.ConfigSingleton;
import com.lordarex.libqq.QQAPIInstance;

final class QzoneShareListener implements QQAPIInstance.ShareListener {

	@Override
	public void onComplete() {
		TaskEventReporter.trackEvent(ConfigSingleton.getContext(), "shared", "qzone");
	}

	@Override
	public void onError(String message) {
	}

	@Override
	public void onCancel() {
	}
}
