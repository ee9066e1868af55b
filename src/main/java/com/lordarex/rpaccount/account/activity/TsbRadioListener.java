/*
 * Keeps the checked amount in FareWithdrawTsbActivity's radio group highlighted: on each change
 * all four buttons turn grey, and the checked one turns white.
 */
package com.lordarex.rpaccount.account.activity;

import android.widget.RadioGroup;

import com.lordarex.rpaccount.account.R;

class TsbRadioListener implements RadioGroup.OnCheckedChangeListener {

	final FareWithdrawTsbActivity activity;

	TsbRadioListener(FareWithdrawTsbActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Greying all four first clears whichever button was highlighted before. An id matching
		// none of them, such as -1 after the group is cleared, leaves every button grey.
		activity.radioButton1.setTextColor(activity.getResources().getColor(R.color.heavy_grey));
		activity.radioButton2.setTextColor(activity.getResources().getColor(R.color.heavy_grey));
		activity.radioButton3.setTextColor(activity.getResources().getColor(R.color.heavy_grey));
		activity.radioButton4.setTextColor(activity.getResources().getColor(R.color.heavy_grey));
		// Example: moving the check from radioButton1 to radioButton2 leaves 1 grey and makes 2
		// white.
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
