/*
 * Screen that inflates the app task layout over BaseStatsActivity and turns on the home back
 * button in its bar.
 */
package com.lordarex.alihb.activity.virtual;

import android.os.Bundle;

import com.lordarex.alihb.R;
import com.lordarex.alihb.activity.BaseStatsActivity;

public class WXVirtualRedpaperAppTaskActivity extends BaseStatsActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_virtual_redpaper_app_task);
    setHomeBackEnabled(true);
  }
}
