/*
 * Handles a pick in the Alipay amount list. It closes the dialog and passes "alipay" with the
 * amount at the picked index of PaymentDialogs.AMOUNTS to the callback, without starting any
 * payment.
 */
package com.lordarex.apptask.promo;

import android.content.DialogInterface;

import com.lordarex.apptask.promo.PaymentDialogs.PaymentCallback;

final class AlipayAmountClick implements DialogInterface.OnClickListener {
    final PaymentCallback callback;


    AlipayAmountClick(PaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.callback.onPaymentChosen("alipay", PaymentDialogs.AMOUNTS[which]);
    }
}
