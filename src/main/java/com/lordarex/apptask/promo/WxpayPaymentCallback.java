/*
 * Maps Weixin Pay outcomes onto PaymentCallback, tagging every event "wxpay". Success forwards the
 * id and price supplied by the payment listener. Pending and completed send the stored orderTitle,
 * which startWxpayPayment fills with the amount string, together with the order's orderId. Failure
 * sends the error text with that orderId.
 */
package com.lordarex.apptask.promo;

import com.base.weixin.WeixinManager;
import com.base.weixin.WeixinOrder;
import com.lordarex.apptask.promo.PaymentDialogs.PaymentCallback;

final class WxpayPaymentCallback implements WeixinManager.PayListener {
    final WeixinOrder order;
    final PaymentCallback callback;
    final String orderTitle;
    WxpayPaymentCallback(PaymentCallback callback, String orderTitle, WeixinOrder order) {
        this.callback = callback;
        this.orderTitle = orderTitle;
        this.order = order;
    }

    @Override
    public void onPaySuccess(String id, String price) {
        this.callback.onPaymentSucceeded("wxpay", price, id);
    }

    @Override
    public void onPayPending() {
        this.callback.onPaymentPending("wxpay", this.orderTitle, this.order.orderId);
    }

    @Override
    public void onPayCompleted() {
        this.callback.onPaymentCompleted("wxpay", this.orderTitle, this.order.orderId);
    }

    @Override
    public void onPayFailed(String err) {
        this.callback.onPaymentFailed("wxpay", err, this.order.orderId);
    }
}
