package com.lordarex.alihb.application;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.lordarex.alihb.R;
import com.lordarex.libcomm.utils.GsonUtils;
import com.lordarex.libcomm.utils.HttpUtils;
import com.lordarex.libmars.common.ConfigSingleton;
import com.lordarex.libmars.utils.PreferenceUtils;
import com.lordarex.libpush.PushHelper;
import com.lordarex.mipush.MiPushHelper;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.UserAccount;
import com.lordarex.rpaccount.account.response.RPAccount;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;
import com.social.weixin.WXHelper;

import java.io.InputStream;
import java.net.URL;

/**
 * The application: the account manager, the options holder, and the VIP, share, channel and
 * audit state kept in the preferences.
 */
public class WXConfigSingleton extends ConfigSingleton {

  private static final String PREF_VIP = "PREF_VIP_ENABLED_";
  private static final String PREF_VIP_NOTIFICATION = "PREF_VIP_NOTIFICATION";
  private static final String PREF_DIALOG_CONFIRMED = "PREF_DIALOG_CONFIRMED";
  private static final String PREF_SHARE_SUCCEEDED = "PREF_SHARE_SUCCEEDED";
  private static final String PREF_FORCE_SHARED = "PREF_FORCE_SHARED_";
  private static final String MI_CHANNEL = "xiaomi";

  public AccountManager accountManager;

  public AppConfigManager configManager;

  public static WXConfigSingleton getInstance() {
    return (WXConfigSingleton) ConfigSingleton.getInstance();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    accountManager = AccountManager.getInstance();
    configManager = new AppConfigManager(this);
    // Started once the field is set: the options loader reads it from its own thread.
    configManager.loadAds();
    PushHelper.register(this, new BaiduPushCallback(this));
    MiPushHelper.register(new MiPushCallback(this));
  }

  /**
   * A push message is the redpaper's JSON.
   */
  public VirtualRedpaper parseRedpaper(String message) {
    return GsonUtils.getInstance().fromJson(message, VirtualRedpaper.class);
  }

  /**
   * Shows placeholders[0] at once, placeholders[1] for an empty URL and placeholders[2] when an
   * http(s) image fails to load.
   */
  public static void displayImage(final String url, final ImageView view, final int[] placeholders) {
    view.setTag(url);
    if (url == null || !url.startsWith("http")) {
      view.setImageResource(placeholders[1]);
      return;
    }
    view.setImageResource(placeholders[0]);
    new AsyncTask<Void, Void, Bitmap>() {
      @Override
      protected Bitmap doInBackground(Void... params) {
        try {
          InputStream in = new URL(HttpUtils.resolve(url)).openStream();
          try {
            return BitmapFactory.decodeStream(in);
          } finally {
            in.close();
          }
        } catch (Exception e) {
          return null;
        }
      }

      @Override
      protected void onPostExecute(Bitmap bitmap) {
        // A recycled view may show another URL by now.
        if (!url.equals(view.getTag())) {
          return;
        }
        if (bitmap != null) {
          view.setImageBitmap(bitmap);
        } else {
          view.setImageResource(placeholders[2]);
        }
      }
    }.execute();
  }

  // VIP

  /**
   * Kept, for the account logged in, once it comes back as VIP.
   */
  public void enableVip() {
    PreferenceUtils.putBoolean(this, vipKey(), true);
  }

  public boolean isVip() {
    RPAccount account = accountManager == null ? null : accountManager.getRPAccount();
    if (account != null && account.getIsVip() != null && account.getIsVip() > 0) {
      return true;
    }
    return PreferenceUtils.getBoolean(this, vipKey(), false);
  }

  private String vipKey() {
    UserAccount user = accountManager == null ? null : accountManager.getAccount();
    return PREF_VIP + (user == null ? "" : user.getUid());
  }

  /**
   * The VIP deadline of the current account in milliseconds, 0 without one.
   */
  public long getVipDeadline(Context context) {
    RPAccount account = accountManager == null ? null : accountManager.getRPAccount();
    if (account == null || account.getDeadline() == null) {
      return 0;
    }
    return account.getDeadline();
  }

  public boolean isVipNotificationEnabled() {
    return PreferenceUtils.getBoolean(this, PREF_VIP_NOTIFICATION, true);
  }

  public void setVipOptionEnabled(boolean enabled) {
    PreferenceUtils.putBoolean(this, PREF_VIP_NOTIFICATION, enabled);
  }

  public void markDialogConfirmed() {
    PreferenceUtils.putBoolean(this, PREF_DIALOG_CONFIRMED, true);
  }

  // Shares

  public void shareToWx(Activity activity, String text) {
    WXHelper.getInstance().shareWebpage(activity.getString(R.string.app_name), text,
        configManager.getConfig().flowShareLink, new ShareStateCallback(this));
  }

  /**
   * A share that unlocks something: its success is kept under id (see isShareSucceeded).
   */
  public void shareToWeixin(String text, long id) {
    WXHelper.getInstance().shareWebpage(getString(R.string.app_name), text,
        configManager.getConfig().flowShareLink, new ForceShareCallback(this, id));
  }

  public void setForceShared(long id) {
    PreferenceUtils.putBoolean(this, PREF_FORCE_SHARED + id, true);
  }

  public boolean isShareSucceeded(long id) {
    return PreferenceUtils.getBoolean(this, PREF_FORCE_SHARED + id, false);
  }

  public void setShareSucceeded(boolean succeeded) {
    PreferenceUtils.putBoolean(this, PREF_SHARE_SUCCEEDED, succeeded);
  }

  /**
   * Counts the shares made under key.
   */
  public void recordShare(String key) {
    getCount(key);
  }

  /**
   * Whether the festival redpaper starting at startTime opens without a share first: when the
   * options ask for no force share, or its share has succeeded.
   */
  public boolean isYiyuan(long startTime) {
    return !configManager.getConfig().forceShare || isShareSucceeded(startTime);
  }

  // Channel and audit

  public boolean isMiChannel() {
    return MI_CHANNEL.equalsIgnoreCase(getChannel());
  }

  /**
   * The Mi store reviews this app; its tasks and ads stay hidden until the options enable VIP2.
   */
  public boolean isAuditChannel() {
    return isMiChannel();
  }

  public boolean isAuditPassed() {
    return configManager.getConfig().enableVIP2;
  }

  /**
   * Whether the ads and app tasks around the grabs are shown (no audit holds them back).
   */
  public boolean isStarted() {
    return !isAuditChannel() || isAuditPassed();
  }

  /**
   * The redpaper tasks are the egg redpapers (type 3), switched by the options' enableEgg.
   */
  public boolean isRedpaperTasksDisabled() {
    return !configManager.getConfig().enableEgg;
  }
}
