/*
 * Handles a pick in the Weixin Pay amount list. It starts the payment for AMOUNTS[which] with the
 * order title, then tells the callback which amount was chosen. So onPaymentChosen arrives after
 * the payment request has been made.
 */
package com.lordarex.apptask.promo;

import android.content.DialogInterface;

import com.lordarex.apptask.promo.PaymentDialogs.PaymentCallback;
import com.lordarex.libmars.activity.MartianActivity;

final class WxpayAmountClick implements DialogInterface.OnClickListener {
    final MartianActivity activity;
    final PaymentCallback callback;
    final String orderTitle;

    WxpayAmountClick(MartianActivity activity, PaymentCallback callback, String orderTitle) {
        this.activity = activity;
        this.callback = callback;
        this.orderTitle = orderTitle;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PaymentDialogs.startWxpayPayment(this.activity, PaymentDialogs.AMOUNTS[which], this.callback, this.orderTitle);
        this.callback.onPaymentChosen("wxpay", PaymentDialogs.AMOUNTS[which]);
    }
}
