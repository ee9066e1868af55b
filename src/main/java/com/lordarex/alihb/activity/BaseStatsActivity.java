package com.lordarex.alihb.activity;

import android.os.Bundle;

import com.lordarex.libmars.activity.MartianActivity;

/**
 * Every subclass gets back navigation and the paired resume and pause calls below. Overrides must
 * call super.
 */
public class BaseStatsActivity extends MartianActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setBackEnabled(true);
  }

  @Override
  protected void onResume() {
    super.onResume();
    com.umeng.a.f.b(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    com.umeng.a.f.a(this);
  }
}
