package com.lordarex.rpaccount.account.grab;

import com.lordarex.account.res.R;

/**
 * Puts the open button back to its still image after a failed grab ended the opening animation.
 */
class ResetBackgroundRunnable implements Runnable {
    final GrabRedpaperCallback callback;

    ResetBackgroundRunnable(GrabRedpaperCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.parent.bgImage.setBackgroundResource(R.drawable.ic_grab_open);
    }
}
