/*
 * A FragmentActivity that reports the display size in pixels from the resources' display metrics,
 * which follow the current orientation.
 */
package com.lordarex.libmars.activity;

import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
