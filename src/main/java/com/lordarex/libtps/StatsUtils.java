/*
 * Sends an analytics event carrying one free-form value straight to the analytics agent.
 */
package com.lordarex.libtps;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class StatsUtils {

    public static void onEvent(Context context, String eventId, String value) {
        MobclickAgent.onEvent(context, eventId, value);
    }
}
