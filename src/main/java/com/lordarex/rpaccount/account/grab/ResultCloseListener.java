/*
 * Dismisses the result dialog it was built with on every click. The dialog is held for as long as
 * the listener lives.
 */
package com.lordarex.rpaccount.account.grab;

import android.view.View;

import com.lordarex.dialog.MartianDialog;

/**
 * Close button of the grab result dialog.
 */
class ResultCloseListener implements View.OnClickListener {
    final MartianDialog dialog;

    ResultCloseListener(MartianDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
