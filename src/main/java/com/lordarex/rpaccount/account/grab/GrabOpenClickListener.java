/*
 * Handles a tap on the open button of the grab dialog built by GrabPopups. It starts a looping
 * open animation, builds a GrabRedpaperCallback for vrid, adds the account's header and nickname
 * when present, and runs the request. The view, dialog and listener fields are kept so that
 * callback can rewrite the result and users texts, post the background reset and close the dialog.
 */
package com.lordarex.rpaccount.account.grab;

import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordarex.account.res.R;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.MTGrabVirtualRedpaperParams;
import com.lordarex.rpaccount.account.task.auth.GrabVirtualRedpaperTask;

final class GrabOpenClickListener implements View.OnClickListener {
    final ImageView bgImage;
    final MartianActivity activity;
    final TextView resultText;
    final TextView usersText;
    final GrabPopups.GrabListener listener;
    final DialogFragment dialog;
    final ImageView markImage;
    /**
     * Sent as given on every tap, zero included.
     */
    final long vrid;

    GrabOpenClickListener(ImageView bgImage, MartianActivity activity, TextView resultText,
                          TextView usersText,
                          GrabPopups.GrabListener listener, DialogFragment dialog, ImageView markImage, long vrid) {
        this.bgImage = bgImage;
        this.activity = activity;
        this.resultText = resultText;
        this.usersText = usersText;
        this.listener = listener;
        this.dialog = dialog;
        this.markImage = markImage;
        this.vrid = vrid;
    }

    @Override
    public void onClick(View view) {
        bgImage.setBackgroundResource(R.drawable.bg_open_animation);
        AnimationDrawable frameAnimation = (AnimationDrawable) bgImage.getBackground();
        frameAnimation.start();
        // Calling setOneShot(false) makes the frames keep cycling instead of stopping after one
        // pass.
        frameAnimation.setOneShot(false);
        // Each tap builds and runs a new task tied to the same views, so two taps send two
        // requests.
        GrabVirtualRedpaperTask task = new GrabRedpaperCallback(this, activity);
        MTGrabVirtualRedpaperParams params = (MTGrabVirtualRedpaperParams) task.getParams();
        params.setVrid(vrid);
        AccountManager session = AccountManager.getInstance();
        // Header and nickname are sent only when non-empty. Unlike the fresh grab, the task starts
        // whether or not the session is logged in; logged out, it asks for a login instead.
        if (session != null && session.getAccount() != null) {
            if (!TextUtils.isEmpty(session.getAccount().getHeader())) {
                params.setHeader(session.getAccount().getHeader());
            }
            if (!TextUtils.isEmpty(session.getAccount().getNickname())) {
                params.setNickname(session.getAccount().getNickname());
            }
        }
        task.executeParallel();
    }

}
