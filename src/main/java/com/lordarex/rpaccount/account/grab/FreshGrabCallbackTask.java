/*
 * Runs the fresh grab request for a FreshGrabClickListener and sends its outcome back through that
 * listener's fields. A result goes to the FreshGrabListener and closes the dialog. An error shows
 * a message with the error text and closes the dialog too.
 */
package com.lordarex.rpaccount.account.grab;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPFreshGrabUser;
import com.lordarex.rpaccount.account.task.auth.GrabFreshRedpaperTask;

class FreshGrabCallbackTask extends GrabFreshRedpaperTask {
    final FreshGrabClickListener parent;

    FreshGrabCallbackTask(FreshGrabClickListener parent, MartianActivity activity) {
        super(activity);
        this.parent = parent;
    }

    @Override
    public void onDataReceived(Object result) {
        // Casts to RPFreshGrabUser; a result of any other type throws ClassCastException.
        onGrabSuccess((RPFreshGrabUser) result);
    }

    @Override
    protected void handleError(RequestError error) {
        parent.activity.showMessage("抢流量失败：" + error.toString());
        parent.dialog.dismiss();
    }

    @Override
    protected void showLoading(boolean loading) {
        // no need to show loading.
    }

    public void onGrabSuccess(RPFreshGrabUser result) {
        // The listener is told before the dialog is dismissed.
        parent.listener.onGrabbed(result);
        parent.dialog.dismiss();
    }
}
