/*
 * Detail screen for a redpaper the user has grabbed. Tapping users opens
 * WXVirtualRedpaperUsersListActivity with only the id. Sharing posts the caller's bitmap with the
 * formatted price and passes a GrabShareListener bound to this screen.
 */
package com.lordarex.alihb.activity.virtual;

import android.graphics.Bitmap;
import android.view.View;

import com.lordarex.alihb.R;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.apptask.promo.ShareHelper;
import com.lordarex.rpaccount.account.activity.GrabedRedpaperDetailActivity;
import com.lordarex.rpaccount.account.activity.RedpaperUsersListActivity;
import com.lordarex.rpaccount.account.grab.AmountFormat;

public class WXVirtualGrabedRedpaperDetailActivity extends GrabedRedpaperDetailActivity {

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  public void onUsersClicked(long vrid) {
    openActivity(
        WXVirtualRedpaperUsersListActivity.class,
        RedpaperUsersListActivity.createArguments(vrid));
  }

  @Override
  public void shareRedpaper(View v, int price, Bitmap bitmap) {
    // The bitmap overload of ShareHelper.share is used, so the image comes from the caller, and
    // the price goes through AmountFormat.formatTenths before being put in the text.
    ShareHelper.share(
        this,
        v,
        bitmap,
        "分享" + getString(R.string.app_name),
        "【" + getString(R.string.app_name) + "】我在流量猎手抢到" + AmountFormat.formatTenths(
            price) + "，谁敢与我一战！http://t.cn/RUquCeI",
        "http://ww2.sinaimg.cn/mw690/88f0931ajw1f75tz3tnegj202o02o3ye" +
            ".jpg",
        WXConfigSingleton.getInstance().configManager.getConfig().flowShareLink, new GrabShareListener(this));
  }
}
