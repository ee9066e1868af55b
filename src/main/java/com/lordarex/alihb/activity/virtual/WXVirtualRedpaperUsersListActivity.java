/*
 * Redpaper users list that opens the wallet detail screen and shares either a plain invitation or
 * a boast with the grabbed price. The choice depends on both the price and the bitmap. Only the
 * boast path attaches the image and a UsersShareListener.
 */
package com.lordarex.alihb.activity.virtual;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.lordarex.alihb.R;
import com.lordarex.alihb.activity.AccountMoneyDetailActivity;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.apptask.promo.ShareHelper;
import com.lordarex.rpaccount.account.activity.RedpaperUsersListActivity;
import com.lordarex.rpaccount.account.grab.AmountFormat;

public class WXVirtualRedpaperUsersListActivity extends RedpaperUsersListActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public void openWallet() {
    openActivity(AccountMoneyDetailActivity.class);
  }


  @Override
  public void shareRedpaper(View view, int price, Bitmap bitmap) {
    // With no price or no image, the text-only share runs. For example, price 5 with a null bitmap
    // takes this path, and so does a bitmap with price 0, which drops the image.
    if (price == 0 || bitmap == null) {
      ShareHelper.share(
          this,
          view,
          "分享" + getString(R.string.app_name),
          "我在【" + getString(R.string.app_name) + "】抢万M流量，你也快来一起抢吧！！！",
          "http://ww2.sinaimg.cn/mw690/88f0931ajw1f75tz3tnegj202o02o3ye" +
              ".jpg",
          WXConfigSingleton.getInstance().configManager.getConfig().flowShareLink);
    } else {
      // Here the price is non-zero and the bitmap present; formatTenths turns the price into the
      // amount shown in the text.
      ShareHelper.share(
          this,
          view,
          bitmap,
          "分享" + getString(R.string.app_name),
          "【" + getString(R.string.app_name) + "】我在流量猎手抢到" + AmountFormat.formatTenths(
              price) + "，谁敢与我一战！http://t.cn/RUquCeI",
          "http://ww2.sinaimg.cn/mw690/88f0931ajw1f75tz3tnegj202o02o3ye" +
              ".jpg",
          WXConfigSingleton.getInstance().configManager.getConfig().flowShareLink,
          new UsersShareListener(this));
    }
  }

}
