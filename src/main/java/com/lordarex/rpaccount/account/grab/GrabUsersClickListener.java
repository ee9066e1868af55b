package com.lordarex.rpaccount.account.grab;

import android.view.View;

/**
 * "See everyone's luck" link of the grab dialog: the listener opens the round's results.
 */
class GrabUsersClickListener implements View.OnClickListener {
    final GrabPopups.GrabListener listener;

    GrabUsersClickListener(GrabPopups.GrabListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onDismissed();
    }
}
