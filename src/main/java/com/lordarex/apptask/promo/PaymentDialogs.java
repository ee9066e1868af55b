/*
 * Shows amount pick lists for Alipay and Weixin Pay, and starts Weixin Pay orders. Both lists show
 * AMOUNTS, and the click handlers read the chosen amount back by index. The Alipay handler only
 * reports the choice. The Weixin handler calls startWxpayPayment, whose WxpayPaymentCallback
 * forwards payment outcomes to the same PaymentCallback.
 */
package com.lordarex.apptask.promo;

import android.app.AlertDialog;

import com.base.weixin.WeixinManager;
import com.base.weixin.WeixinOrder;
import com.lordarex.apptask.R;
import com.lordarex.dialog.DialogBuilder;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.libmars.app.MartianConfig;

public class PaymentDialogs {
    public static final String TYPE_ALIPAY = "alipay";
    public static final String TYPE_WXPAY = "wxpay";
    /**
     * The click handlers index this array with the clicked position, so its order and content must
     * match what the dialogs show.
     */
    static String[] AMOUNTS = new String[]{"1.00", "2.00", "5.00", "10.00", "20.00", "50.00", "100.00"};

    public static void showAlipayAmountDialog(MartianActivity activity, String orderTitle, PaymentCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("请选择金额(人民币)")
                .setItems(AMOUNTS, new AlipayAmountClick(callback))
                .show();
    }

    public static void showWxpayAmountDialog(MartianActivity activity, String orderTitle, PaymentCallback callback) {
        DialogBuilder.with(activity)
                .setItems(AMOUNTS, new WxpayAmountClick(activity, callback, orderTitle))
                .setTitle("请选择金额(人民币)")
                .show();
    }

    public static void startWxpayPayment(MartianActivity activity, String amount, PaymentCallback callback, String orderTitle) {
        // Example: amount "5.00" gives an order total of 500, since 5.0 times 100 is cast to long.
        String productName = activity.getString(R.string.app_name) + "v" + MartianConfig.getInstance().getVersionName() + orderTitle;
        // Amount is given in yuan, the order takes fen.
        WeixinOrder order = new WeixinOrder(WeixinManager.getInstance().getConfig().appId, productName, (long) (Float.parseFloat(amount) * 100.0f));
        // WxpayPaymentCallback receives amount in its orderTitle parameter and passes it back as
        // the amount of pending and completed events.
        WeixinManager.getInstance().pay(activity, order, new WxpayPaymentCallback(callback, amount, order));
    }

    public interface PaymentCallback {
        void onPaymentChosen(String payType, String amount);

        void onPaymentSucceeded(String payType, String price, String payId);

        void onPaymentPending(String payType, String amount, String orderId);

        void onPaymentCancelled(String payType, String amount, String orderId);

        void onPaymentFailed(String payType, String error, String orderId);

        void onPaymentCompleted(String payType, String amount, String orderId);
    }
}
