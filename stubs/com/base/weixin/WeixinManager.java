// Stands in for the WeChat share/pay library's com.base.weixin.WeixinManager: a share completes, a
// payment answers unpaid unless setPaid(true) was called; answers are posted on the main looper.
package com.base.weixin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class WeixinManager {

    public interface ShareListener {
        void onShareStart();

        void onShareCancel();

        void onShareSuccess();

        void onShareError(String message);
    }

    public interface PayListener {
        void onPaySuccess(String orderId, String price);

        void onPayPending();

        void onPayCompleted();

        void onPayFailed(String message);
    }

    public static class Config {
        public String appId = "WX_APP_ID_PLACEHOLDER";
    }

    private static WeixinManager instance;

    private static volatile boolean paid;

    private static String[] lastShare;

    private final Config config = new Config();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized WeixinManager getInstance() {
        if (instance == null) {
            instance = new WeixinManager();
        }
        return instance;
    }

    /** Whether later payments succeed (default false: unpaid). */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** {title, text, link} of the latest share, or null. */
    public static String[] getLastShare() {
        return lastShare;
    }

    public Config getConfig() {
        return config;
    }

    /** listener may be null. */
    public void share(String title, String text, String link, boolean toCircle, final ShareListener listener) {
        lastShare = new String[]{title, text, link};
        if (listener != null) {
            handler.post(() -> {
                listener.onShareStart();
                listener.onShareSuccess();
            });
        }
    }

    public void pay(Activity activity, final WeixinOrder order, final PayListener listener) {
        final boolean success = paid;
        handler.post(() -> {
            if (success) {
                listener.onPaySuccess(order.orderId, String.format("%.2f", order.totalFee / 100.0));
            } else {
                listener.onPayFailed("未支付");
            }
        });
    }
}
