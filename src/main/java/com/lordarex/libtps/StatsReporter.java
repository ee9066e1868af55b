package com.lordarex.libtps;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Events for the analytics agent, each under a category with a label (e.g. the app version) and
 * an action, sent as the value "label:action".
 */
public class StatsReporter {

    public static void logEvent(Context context, String category, String label, String action) {
        MobclickAgent.onEvent(context, category, label + ":" + action);
    }

    public static void logSimpleEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
