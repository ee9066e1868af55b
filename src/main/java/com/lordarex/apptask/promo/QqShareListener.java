/*
 * Tracks a finished QQ friends share as a "shared" event; errors and cancellations are not
 * tracked.
 */
package com.lordarex.apptask.promo;

import com.lordarex.libmars.common.ConfigSingleton;
import com.lordarex.libqq.QQAPIInstance;

final class QqShareListener implements QQAPIInstance.ShareListener {

	@Override
	public void onComplete() {
		TaskEventReporter.trackEvent(ConfigSingleton.getContext(), "shared", "qq_friends");
	}

	@Override
	public void onError(String message) {
	}

	@Override
	public void onCancel() {
	}
}
