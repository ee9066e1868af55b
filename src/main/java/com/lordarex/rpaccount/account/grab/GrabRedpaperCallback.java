/*
 * Receives the outcome of the grab sent by GrabOpenClickListener and updates that listener's
 * dialog. Success goes to the GrabListener and closes the dialog. Each known error code sets which
 * of these happen: rewriting the result texts, telling the listener, showing a message and closing
 * the dialog. Every error then schedules a background reset on the open button.
 */
package com.lordarex.rpaccount.account.grab;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPGrabUser;
import com.lordarex.rpaccount.account.task.auth.GrabVirtualRedpaperTask;

class GrabRedpaperCallback extends GrabVirtualRedpaperTask {
    final GrabOpenClickListener parent;

    GrabRedpaperCallback(GrabOpenClickListener parent, MartianActivity activity) {
        super(activity);
        this.parent = parent;
    }

    @Override
    public void onDataReceived(Object result) {
        onGrabSuccess((RPGrabUser) result);
    }

    @Override
    protected void handleError(RequestError error) {
        // 1001 and 1005 keep the dialog open with rewritten texts (all given out, no permission).
        // 1003 reports an earlier grab and closes the dialog. 1004 says grabbing has not opened
        // yet and closes it. Any other code shows the error text and closes it.
        if (error.getErrorCode() == 1001) {
            parent.usersText.setText("看看大家的手气>");
            parent.resultText.setText("手慢了，流量派完了");
            parent.listener.onGrabRefused(false);
        } else if (error.getErrorCode() == 1003) {
            parent.listener.onGrabRefused(true);
            if (parent.dialog != null) {
                parent.dialog.dismiss();
            }
        } else if (error.getErrorCode() == 1004) {
            parent.activity.showMessage("流量未开抢");
            if (parent.dialog != null) {
                parent.dialog.dismiss();
            }
        } else if (error.getErrorCode() == 1005) {
            parent.activity.showMessage("抱歉，您没有权限参与本轮流量");
            parent.resultText.setText("您未参与本轮流量");
            parent.usersText.setText("看看大家的手气>");
        } else {
            parent.activity.showMessage("抢流量失败：" + error.toString());
            parent.dialog.dismiss();
        }
        // Posted with a 500 ms delay on bgImage for every error code, whether or not the dialog
        // was dismissed.
        parent.bgImage.postDelayed(new ResetBackgroundRunnable(this), 500);
    }

    @Override
    protected void showLoading(boolean loading) {
        // no need to show loading.
    }

    public void onGrabSuccess(RPGrabUser result) {
        parent.listener.onGrabbed(result);
        parent.dialog.dismiss();
    }
}
