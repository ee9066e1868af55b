/*
 * Switch listener that writes the VIP option state into the shared config singleton each time the
 * switch changes.
 */
package com.lordarex.alihb.activity;

import android.widget.CompoundButton;

import com.lordarex.alihb.application.WXConfigSingleton;

class VipSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
  final VipSettingActivity activity;

  VipSettingCheckListener(VipSettingActivity a) {
    activity = a;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    WXConfigSingleton.getInstance().setVipOptionEnabled(isChecked);
  }
}
