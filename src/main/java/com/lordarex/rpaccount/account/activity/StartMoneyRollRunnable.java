package com.lordarex.rpaccount.account.activity;

/**
 * Rolls the shown pool money ("123M") to poolTotal in steps of a tenth of the distance, one step
 * every 50 ms.
 */
class StartMoneyRollRunnable implements Runnable {
  final RedpaperPollActivity activity;

  StartMoneyRollRunnable(RedpaperPollActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (activity.poolTotal < 0) {
      return;
    }
    String digits = activity.moneyText.getText().toString().replaceAll("[^0-9]", "");
    int shown = digits.isEmpty() ? 0 : Integer.parseInt(digits);
    if (shown == activity.poolTotal) {
      return;
    }
    int step = Math.max(1, Math.abs(activity.poolTotal - shown) / 10);
    shown = shown < activity.poolTotal ? shown + step : Math.max(activity.poolTotal, shown - step);
    activity.moneyText.setText(shown + "M");
    activity.moneyText.postDelayed(this, 50);
  }
}
