/*
 * Dismisses the fresh grab dialog it was given on every click. The dialog is held for as long as
 * the listener lives.
 */
package com.lordarex.rpaccount.account.grab;

import android.view.View;

import com.lordarex.dialog.MartianDialog;

/**
 * Close button of the fresh grab dialog.
 */
class FreshCloseListener implements View.OnClickListener {
    final MartianDialog dialog;

    FreshCloseListener(MartianDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
