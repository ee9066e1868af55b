// Stands in for the Alipay library's AlipayHelper; only its PayCallback is used.
package com.lordarex.alipay;

public class AlipayHelper {

    public interface PayCallback {
        void onPayMessage(String name, String value);

        void onPaySuccess();

        void onPayCancelled(String msg);

        void onPayFailed(String msg);

        void onPayProcessing(String msg);

        void onPayWaiting(String msg);
    }
}
