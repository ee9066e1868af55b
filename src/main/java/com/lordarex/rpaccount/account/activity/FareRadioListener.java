/*
 * Highlights the checked amount among FareWithdrawActivity's four radio buttons: each change first
 * greys all four, then turns the checked one white.
 */
package com.lordarex.rpaccount.account.activity;

import android.widget.RadioGroup;

import com.lordarex.rpaccount.account.R;

class FareRadioListener implements RadioGroup.OnCheckedChangeListener {

  final FareWithdrawActivity activity;

  FareRadioListener(FareWithdrawActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Resetting all four first removes the old highlight without tracking which button had it. If
    // checkedId matches none of them, as with -1 when the group is cleared, all four stay grey.
    activity.radioButton1.setTextColor(activity.getResources().getColor(R.color.heavy_grey));
    activity.radioButton2.setTextColor(activity.getResources().getColor(R.color.heavy_grey));
    activity.radioButton3.setTextColor(activity.getResources().getColor(R.color.heavy_grey));
    activity.radioButton4.setTextColor(activity.getResources().getColor(R.color.heavy_grey));
    // Example: checking radioButton3 greys buttons 1, 2 and 4 and whitens 3.
    if (checkedId == activity.radioButton1.getId()) {
      activity.radioButton1.setTextColor(activity.getResources().getColor(R.color.white));
    } else if (checkedId == activity.radioButton2.getId()) {
      activity.radioButton2.setTextColor(activity.getResources().getColor(R.color.white));
    } else if (checkedId == activity.radioButton3.getId()) {
      activity.radioButton3.setTextColor(activity.getResources().getColor(R.color.white));
    } else if (checkedId == activity.radioButton4.getId()) {
      activity.radioButton4.setTextColor(activity.getResources().getColor(R.color.white));
    }
  }

}
