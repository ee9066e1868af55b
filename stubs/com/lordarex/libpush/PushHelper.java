// Stands in for the Baidu push library (com.lordarex.libpush.PushHelper): there is no push service;
// a message handed in through handleMessage reaches the registered listener.
package com.lordarex.libpush;

import android.content.Context;

public class PushHelper {

    public interface PushListener {
        void onMessage(Context context, String message);

        void onBind(Context context, String appid);

        void onToken(Context context, String deviceToken);
    }

    private static Context context;

    private static PushListener listener;

    public static void register(Context appContext, PushListener pushListener) {
        context = appContext.getApplicationContext();
        listener = pushListener;
    }

    /** Delivers a push message as the push service would. */
    public static void handleMessage(String message) {
        if (listener != null) {
            listener.onMessage(context, message);
        }
    }
}
