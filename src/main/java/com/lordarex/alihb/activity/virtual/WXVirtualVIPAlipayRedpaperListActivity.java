package com.lordarex.alihb.activity.virtual;

import android.os.Bundle;

import com.lordarex.alihb.R;
import com.lordarex.alihb.activity.BaseStatsActivity;

/**
 * Only sets the layout; the list comes from its content.
 */
public class WXVirtualVIPAlipayRedpaperListActivity extends BaseStatsActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_virtual_vip_alipay_redpaper_list);
  }
}
