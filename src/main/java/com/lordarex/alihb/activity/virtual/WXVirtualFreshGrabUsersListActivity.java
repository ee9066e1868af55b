/*
 * Users list for a freshly grabbed redpaper. Wallet taps go to AccountMoneyDetailActivity, and the
 * share text is built from the grabbed price. Both share paths use the same title, fixed image and
 * config flowShareLink, and differ only in the text.
 */
package com.lordarex.alihb.activity.virtual;

import android.os.Bundle;
import android.view.View;

import com.lordarex.alihb.R;
import com.lordarex.alihb.activity.AccountMoneyDetailActivity;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.apptask.promo.ShareHelper;
import com.lordarex.rpaccount.account.activity.RedpaperUsersActivity;
import com.lordarex.rpaccount.account.grab.AmountFormat;

public class WXVirtualFreshGrabUsersListActivity extends RedpaperUsersActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public void openWallet() {
    openActivity(AccountMoneyDetailActivity.class);
  }


  @Override
  public void shareRedpaper(View view, int price) {
    // A price of exactly 0 gets the generic invitation text. Any other value, negative included,
    // is formatted by AmountFormat.formatTenths into the boast text.
    if (price == 0) {
      ShareHelper.share(
          this,
          view,
          "分享" + getString(R.string.app_name),
          "我在【" + getString(R.string.app_name) + "】抢万M流量，你也快来一起抢吧！！！",
          "http://ww2.sinaimg.cn/mw690/88f0931ajw1f75tz3tnegj202o02o3ye" +
              ".jpg",
          WXConfigSingleton.getInstance().configManager.getConfig().flowShareLink);
    } else {
      ShareHelper.share(
          this,
          view,
          "分享" + getString(R.string.app_name),
          "【" + getString(R.string.app_name) + "】我在流量猎手抢到" + AmountFormat.formatTenths(
              price) + "，谁敢与我一战！",
          "http://ww2.sinaimg.cn/mw690/88f0931ajw1f75tz3tnegj202o02o3ye" +
              ".jpg",
          WXConfigSingleton.getInstance().configManager.getConfig().flowShareLink);
    }
  }

}
