/*
 * Detail screen for a flow redpaper that routes the base detail's callbacks to this app's screens
 * and adds ad handling. onCreate finds the splash container and hooks a DetailPageListener to the
 * ads fragment. Each onStart sends a NativeAdsFetcher request sized to the screen. The
 * package-visible fields appTaskList and nativeAds are read when the base reports that ads were
 * opened. Grab results, opening, VIP gating, login refresh and sharing go through
 * WXConfigSingleton and openActivity, and the SplashADListener callbacks show or hide the splash
 * container.
 */
package com.lordarex.alihb.activity.virtual;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.lordarex.alihb.R;
import com.lordarex.alihb.activity.AdsActivity;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.data.AppTaskList;
import com.lordarex.apptask.data.SMNativeAdsResult;
import com.lordarex.apptask.promo.AdsRequests;
import com.lordarex.apptask.promo.ShareHelper;
import com.lordarex.rpaccount.account.activity.GrabedRedpaperDetailActivity;
import com.lordarex.rpaccount.account.activity.RedpaperDetailActivity;
import com.lordarex.rpaccount.account.activity.RedpaperUsersListActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

public class WXVirtualAlipayRedpaperDetailActivity extends
RedpaperDetailActivity implements SplashADListener {

  /**
   * Set only by the package-private loadSplashAd, which passes this activity as the listener, so
   * onADPresent and onADDismissed below drive the container's visibility.
   */
  private SplashAD splashAd;
  private ViewGroup splashContainer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    splashContainer = (ViewGroup) findViewById(R.id.ll_splash_ads);
    getAdsFragment().setAdsListener(new DetailPageListener(this));
  }

  void loadSplashAd(String appId, String posId) {
    splashAd = new SplashAD(this, splashContainer, appId, posId, this);
  }

  AppTaskList appTaskList;
  SMNativeAdsResult nativeAds;

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every start, so returning to the screen sends a new request with the current screen
    // width and height.
    new NativeAdsFetcher(this, getScreenWidth(), getScreenHeight()).request(
        "http://api.app-service.example/redpaper/dv/get_sm_native_ads.do");
  }

  @Override
  protected void onAdsOpened() {
    super.onAdsOpened();
    // Each report is skipped while its result is still null, so opening ads before any result is
    // stored reports nothing.
    if (nativeAds != null) {
      AdsRequests.reportClicks(nativeAds);
    }
    if (appTaskList != null) {
      // One reportUrls call per task, each with that task's clickReportUrls.
      for (AppTask task : appTaskList.getApps()) {
        AdsRequests.reportUrls(task.clickReportUrls);
      }
    }
  }

  @Override
  public void onGrabResult(long vrid, int money) {
    // A positive amount means a share was won, and the grabbed detail screen opens. Otherwise the
    // users list opens with that amount.
    if (money > 0) {
      openActivity(
          WXVirtualGrabedRedpaperDetailActivity.class,
          GrabedRedpaperDetailActivity.createArguments(vrid,
              money));
    } else {
      openActivity(
          WXVirtualRedpaperUsersListActivity.class,
          RedpaperUsersListActivity.createArguments(vrid,
              money));
    }
  }

  @Override
  public void openRedpaper(long vrid) {
    // Opening without a grab gives the users list only the id, with no amount.
    openActivity(
        WXVirtualRedpaperUsersListActivity.class,
        RedpaperUsersListActivity.createArguments(vrid));
  }

  @Override
  public Boolean checkGrabAllowed(int redpaperType) {
    // Returns false, with no side effects, for types other than 1 and 4 and for VIP users;
    // otherwise it shows the VIP message, opens AdsActivity and returns true.
    if(!(redpaperType == 1 || redpaperType == 4)) {
      return false;
    }
    if(WXConfigSingleton.getInstance().isVip()) {
      return false;
    }

    showMessage("开通VIP才能抢哦~");
    openActivity(AdsActivity.class);
    return true;
  }

  @Override
  public void refreshAfterLogin() {
    // With no account manager nothing happens; otherwise the login check runs with a
    // RedpaperOpenCallback bound to this screen.
    if (WXConfigSingleton.getInstance().accountManager != null) {
      WXConfigSingleton.getInstance().accountManager.checkLogin(this, new RedpaperOpenCallback(this));
    }
  }

  @Override
  public boolean isStarted() {
    return WXConfigSingleton.getInstance().isStarted();
  }

  @Override
  public void showSharePopupWindow(View view) {
    // Shares with the app name in title and text, a fixed image, and the flowShareLink read from
    // the current config.
    ShareHelper.share(
        this,
        view,
        "分享" + getString(R.string.app_name),
        "我在【" + getString(R.string.app_name) + "】抢万M流量，你也快来一起抢吧！！！",
        "http://ww2.sinaimg.cn/mw690/88f0931ajw1f75tz3tnegj202o02o3ye" +
            ".jpg",
        WXConfigSingleton.getInstance().configManager.getConfig().flowShareLink);
  }

  @Override
  public void onADDismissed() {
    splashContainer.setVisibility(View.GONE);
  }

  /**
   * Has no body, so a failed splash load leaves the container as it was.
   */
  @Override
  public void onNoAD(int errorCode) {
  }

  @Override
  public void onADPresent() {
    splashContainer.setVisibility(View.VISIBLE);
  }
}
