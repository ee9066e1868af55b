/*
 * Screen with no logic of its own: it inflates the company Alipay redpaper list layout over
 * BaseStatsActivity's setup.
 */
package com.lordarex.alihb.activity.virtual;

import android.os.Bundle;

import com.lordarex.alihb.R;
import com.lordarex.alihb.activity.BaseStatsActivity;

public class WXVirtualCompanyAlipayRedpaperListActivity extends BaseStatsActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_virtual_company_alipay_redpaper_list);
  }
}
