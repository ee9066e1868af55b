package com.lordarex.libtps;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Clicks of the guide and VIP screens, for the analytics agent.
 */
public class StatEvents {

    /**
     * A guide button that leads to target, sent as "button:target".
     */
    public static void logGuideClick(Context context, String button, String target) {
        MobclickAgent.onEvent(context, "guide_click", button + ":" + target);
    }

    public static void logGetCoinsClick(Context context, String label) {
        MobclickAgent.onEvent(context, "get_coins_click", label);
    }
}
