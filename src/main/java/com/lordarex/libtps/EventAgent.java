package com.lordarex.libtps;

import android.content.Context;
import android.provider.Settings;

import com.umeng.analytics.MobclickAgent;

/**
 * Events for the analytics agent. A key and value travel together as the event's value "key:value".
 */
public class EventAgent {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEventWithValue(Context context, String eventId, String key, String value) {
        MobclickAgent.onEvent(context, eventId, key + ":" + value);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
