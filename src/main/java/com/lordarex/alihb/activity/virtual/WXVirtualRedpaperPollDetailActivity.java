/*
 * Poll redpaper screen that fills in RedpaperPollActivity's navigation and sharing callbacks. Join
 * results open the grabbed detail on a positive amount and the users list otherwise, and only the
 * list path keeps the pre-redpaper flag. Moving to the next or previous poll starts a new instance
 * of this screen with the vrid and flag in a Bundle. That step is skipped for a null redpaper or a
 * vrid of 0. Sharing hands ShareHelper the bitmap and a PollShareListener built with the redpaper
 * and the base class's callback.
 */
package com.lordarex.alihb.activity.virtual;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.lordarex.alihb.R;
import com.lordarex.alihb.activity.AccountMoneyDetailActivity;
import com.lordarex.alihb.activity.AdsActivity;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.apptask.promo.ShareHelper;
import com.lordarex.rpaccount.account.activity.GrabedRedpaperDetailActivity;
import com.lordarex.rpaccount.account.activity.RedpaperPollActivity;
import com.lordarex.rpaccount.account.activity.RedpaperUsersListActivity;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;

public class WXVirtualRedpaperPollDetailActivity extends RedpaperPollActivity {

  @Override
  public void onJoinResult(long vrid, int money, boolean isPreRedpaper) {
    // A positive amount means a share was won and opens the grabbed detail. Otherwise the users
    // list opens with the amount and the pre-redpaper flag.
    if (money > 0) {
      openActivity(
          WXVirtualGrabedRedpaperDetailActivity.class,
          GrabedRedpaperDetailActivity.createArguments(vrid,
              money));
    } else {
      openActivity(
          WXVirtualRedpaperUsersListActivity.class,
          RedpaperUsersListActivity.createArguments(vrid,
              money, isPreRedpaper));
    }
  }

  @Override
  public void onPollOpened(long vrid, boolean isPreRedpaper) {
    // Opens the users list with the id and flag but no amount.
    openActivity(
        WXVirtualRedpaperUsersListActivity.class,
        RedpaperUsersListActivity.createArguments(vrid, isPreRedpaper));
  }

  @Override
  public void onPollReady() {
    // A ready poll sends the user to the same wallet detail screen that openWallet opens
    // elsewhere.
    openActivity(AccountMoneyDetailActivity.class);
  }

  @Override
  public void showNextPoll(VirtualRedpaper redpaper, boolean isPreRedpaper) {
    // A vrid of 0 counts as no redpaper, so nothing opens.
    if (redpaper == null || redpaper.getVrid() == 0) {
      return;
    }
    Bundle bundle = new Bundle();
    // showPrePoll writes the same two keys, so both directions start this screen the same way; a
    // key change must be made in both methods.
    bundle.putLong("INTENT_VRID", redpaper.getVrid());
    bundle.putBoolean("INTENT_IS_PRE_REDPAPER", isPreRedpaper);
    openActivity(WXVirtualRedpaperPollDetailActivity.class, bundle);
  }

  @Override
  public void showPrePoll(VirtualRedpaper redpaper, boolean isPreRedpaper) {
    if (redpaper == null || redpaper.getVrid() == 0) {
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putLong("INTENT_VRID", redpaper.getVrid());
    bundle.putBoolean("INTENT_IS_PRE_REDPAPER", isPreRedpaper);
    openActivity(WXVirtualRedpaperPollDetailActivity.class, bundle);
  }

  @Override
  public void onShareImageReady(
      View view,
      Bitmap bitmap,
      VirtualRedpaper redpaper,
      PollCallback callback) {
    // The listener is built with the redpaper and the callback the base class passed in, so they
    // travel with the share request.
    ShareHelper.share(
        this,
        view,
        bitmap,
        "分享" + getString(R.string.app_name),
        "我在【" + getString(R.string.app_name) + "】抢万M流量，你也快来一起抢吧！！！http://t.cn/RUquCeI",
        "http://ww2.sinaimg.cn/mw690/88f0931ajw1f75tz3tnegj202o02o3ye" +
            ".jpg",
        WXConfigSingleton.getInstance().configManager.getConfig().flowShareLink,
        new PollShareListener(this, redpaper, callback));
  }

  @Override
  public void onPollFinished() {
    // A finished poll leads to AdsActivity.
    openActivity(AdsActivity.class);
  }
}
