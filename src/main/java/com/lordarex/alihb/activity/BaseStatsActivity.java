/*
 * Base activity that enables the home/back button on creation and reports resume and pause to the
 * Umeng analytics agent for session statistics.
 */
package com.lordarex.alihb.activity;

import android.os.Bundle;

import com.lordarex.libmars.activity.MartianActivity;
import com.umeng.analytics.MobclickAgent;

public class BaseStatsActivity extends MartianActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHomeBackEnabled(true);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Each onResume must be paired with the onPause call below for sessions to be counted.
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }
}
