// Stands in for the Alipay SDK client (com.lordarex.alipay.AlipayClient): a payment answers unpaid
// (cancelled, Alipay result 6001) unless setPaid(true) was called; the answer is posted on the main looper.
package com.lordarex.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AlipayClient {

    private static volatile boolean paid;

    /** Whether later payments succeed (default false: unpaid). */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static void pay(Activity activity, String subject, String body, String orderInfo, final AlipayHelper.PayCallback callback) {
        final boolean success = paid;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                callback.onPaySuccess();
            } else {
                callback.onPayCancelled("6001");
            }
        });
    }
}
