// Stands in for the Xiaomi push library (com.lordarex.mipush.MiPushHelper): there is no push service;
// a message handed in through handleMessage reaches the registered listener.
package com.lordarex.mipush;

public class MiPushHelper {

    public interface MiPushListener {
        void onCommand(String message);

        void onRegistered(String regId);

        void onMessage(String message);
    }

    private static MiPushListener listener;

    public static void register(MiPushListener pushListener) {
        listener = pushListener;
    }

    /** Delivers a push message as the push service would. */
    public static void handleMessage(String message) {
        if (listener != null) {
            listener.onMessage(message);
        }
    }
}
