/*
 * Screen that asks the user to share a withdrawal to WeChat and closes once the share is recorded.
 * The id and amount come from the intent extras INTENT_WITHDRAW_FORCE_SHARE and
 * INTENT_WITHDRAW_SHARE_MONEY, and onSaveInstanceState writes them under the same keys. The share
 * button passes forceShareId as the key to WXConfigSingleton.shareToWeixin. onResume checks
 * isShareSucceeded with that same key before showing a message and finishing.
 */
package com.lordarex.alihb.activity.virtual;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordarex.alihb.R;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.grab.AmountFormat;

public class WithdrawForceShareActivity extends MartianActivity {

  /**
   * Both stay 0 when the extras are missing; a shareMoney of 0 or less makes onCreate call finish.
   */
  private long forceShareId = 0;
  private int shareMoney = 0;
  private TextView withdrawMoneyView;

  @Override
  protected void onSaveInstanceState(Bundle savedInstanceState) {
    savedInstanceState.putLong("INTENT_WITHDRAW_FORCE_SHARE", forceShareId);
    savedInstanceState.putInt("INTENT_WITHDRAW_SHARE_MONEY", shareMoney);
    super.onSaveInstanceState(savedInstanceState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_withdraw_force_share);

    setStatusBarColor(getResources().getColor(R.color.theme_light_red), false);

    // A recreated instance is closed at once rather than restored from the saved values.
    if (savedInstanceState != null) {
      finish();
      return;
    }

    if (savedInstanceState != null) {
      forceShareId = savedInstanceState.getLong("INTENT_WITHDRAW_FORCE_SHARE");
      shareMoney = savedInstanceState.getInt("INTENT_WITHDRAW_SHARE_MONEY");
    } else {
      // Missing extras read as 0.
      forceShareId = getIntent().getLongExtra("INTENT_WITHDRAW_FORCE_SHARE", 0L);
      shareMoney = getIntent().getIntExtra("INTENT_WITHDRAW_SHARE_MONEY", 0);
    }

    if (shareMoney <= 0) {
      finish();
    }

    TextView title =
        (TextView) findViewById(R.id.action_bar).findViewById(R.id.tv_reading_title);
    title.setText("分享流量猎手");

    withdrawMoneyView = (TextView) findViewById(R.id.wx_withdraw_money);
    // Shown through AmountFormat.formatTenths, the same formatting the share text uses.
    withdrawMoneyView.setText("提现流量： " + AmountFormat.formatTenths(shareMoney));
  }

  public void onWeixinShareClick(View v) {
    // A positive amount goes into the text; otherwise a generic withdrawal text is sent. Both use
    // forceShareId as the key that onResume later checks.
    if (shareMoney > 0) {
      WXConfigSingleton.getInstance().shareToWeixin(
          "我在【" + getString(R.string.app_name) + "】提现" +
              AmountFormat.formatTenths(shareMoney) + "流量，你也快来一起抢吧！！！",
          forceShareId);
    } else {
      WXConfigSingleton.getInstance().shareToWeixin(
          "我在【" + getString(R.string.app_name) + "】抢万M流量，成功提现，你也快来一起抢吧！！！",
          forceShareId);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every return to the screen, such as coming back from WeChat; when no id was passed,
    // the check uses 0 as the key.
    if (WXConfigSingleton.getInstance().isShareSucceeded(forceShareId)) {
      showMessage("分享成功，提现审核加速中");
      finish();
    }
  }

  public void onBackClick(View v) {
    finish();
  }
}
