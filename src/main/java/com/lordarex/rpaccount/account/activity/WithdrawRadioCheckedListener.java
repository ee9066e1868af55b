/*
 * Highlights the chosen withdrawal amount. Every change first repaints all three buttons heavy
 * grey, then paints the checked one white, so exactly one is white after a selection.
 */
package com.lordarex.rpaccount.account.activity;

import android.support.v4.content.ContextCompat;
import android.widget.RadioGroup;

import com.lordarex.common.res.R;

class WithdrawRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

  final WithdrawQcoinActivity activity;

  WithdrawRadioCheckedListener(WithdrawQcoinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Resetting all three buttons first removes the highlight from whichever button was white
    // before.
    activity.radioButton1.setTextColor(
        ContextCompat.getColor(activity, R.color.heavy_grey));
    activity.radioButton2.setTextColor(
        ContextCompat.getColor(activity, R.color.heavy_grey));
    activity.radioButton3.setTextColor(
        ContextCompat.getColor(activity, R.color.heavy_grey));

    // An id matching none of the buttons, such as the -1 RadioGroup reports when its check is
    // cleared, leaves all three grey.
    if (checkedId == activity.radioButton1.getId()) {
      activity.radioButton1.setTextColor(
          ContextCompat.getColor(activity, R.color.white));
    } else if (checkedId == activity.radioButton2.getId()) {
      activity.radioButton2.setTextColor(
          ContextCompat.getColor(activity, R.color.white));
    } else if (checkedId == activity.radioButton3.getId()) {
      activity.radioButton3.setTextColor(
          ContextCompat.getColor(activity, R.color.white));
    }
  }
}
