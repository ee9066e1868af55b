/*
 * Share listener for friends sharing. It records a "shared"/"friends" event through
 * TaskEventReporter only on success; start, cancel and error are ignored.
 */
package com.lordarex.apptask.promo;

import android.app.Activity;

import com.base.weixin.WeixinManager;

final class FriendsShareCallback implements WeixinManager.ShareListener {
    final Activity activity;

    FriendsShareCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareStart() {
    }

    @Override
    public void onShareCancel() {
    }

    @Override
    public void onShareSuccess() {
        TaskEventReporter.trackEvent(this.activity, "shared", "friends");
    }

    @Override
    public void onShareError(String err) {
    }
}
