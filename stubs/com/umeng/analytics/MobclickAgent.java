// Stands in for the Umeng analytics SDK's MobclickAgent: nothing is sent anywhere; the events the app
// reports are kept in memory for the app's run.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {

    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public static void onEvent(Context context, String eventId, String value) {
        events.add(eventId + "=" + value);
    }

    /** The events reported so far, as "eventId" or "eventId=value". */
    public static List<String> getEvents() {
        synchronized (events) {
            return new ArrayList<String>(events);
        }
    }
}
