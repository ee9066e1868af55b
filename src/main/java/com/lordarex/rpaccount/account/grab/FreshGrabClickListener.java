/*
 * Handles a tap on the open button of the fresh grab dialog. A missing or logged-out session opens
 * the popup login instead and leaves the dialog untouched. Otherwise it starts the open animation
 * on the button and sends the grab through FreshGrabCallbackTask, filling in nickname and header
 * from the account when present. That task later reads these fields to reach the activity, dialog
 * and listener.
 */
package com.lordarex.rpaccount.account.grab;

import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lordarex.account.res.R;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.GrabFreshRedpaperParams;
import com.lordarex.rpaccount.account.task.auth.GrabFreshRedpaperTask;

final class FreshGrabClickListener implements View.OnClickListener {
    final MartianActivity activity;
    final ImageView openImage;
    final DialogFragment dialog;
    final GrabPopups.FreshGrabListener listener;

    FreshGrabClickListener(MartianActivity activity, ImageView openImage,
                           DialogFragment dialog,
                           GrabPopups.FreshGrabListener listener) {
        this.activity = activity;
        this.openImage = openImage;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        AccountManager session = AccountManager.getInstance();
        if (session == null || !session.isLoggedIn()) {
            PopupLoginLauncher.launch(activity);
            return;
        }
        // The background must be set first, because getBackground then returns this drawable. The
        // cast assumes bg_open_animation is an AnimationDrawable.
        openImage.setBackgroundResource(R.drawable.bg_open_animation);
        AnimationDrawable frameAnimation = (AnimationDrawable) openImage.getBackground();
        frameAnimation.start();
        GrabFreshRedpaperTask task = new FreshGrabCallbackTask(this, activity);
        GrabFreshRedpaperParams params = ((GrabFreshRedpaperParams) task.getParams());
        // An empty or null nickname or header is left out of the params, so an account with
        // neither still sends the request.
        if (session.getAccount() != null) {
            if (!TextUtils.isEmpty(session.getAccount().getNickname())) {
                params.setNickname(session.getAccount().getNickname());
            }
            if (!TextUtils.isEmpty(session.getAccount().getHeader())) {
                params.setHeader(session.getAccount().getHeader());
            }
        }
        task.executeParallel();
    }
}
