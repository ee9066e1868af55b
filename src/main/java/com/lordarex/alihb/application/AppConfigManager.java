/*
 * Holds app-wide configuration: a URL list fetched over the network, WX options kept as JSON in a
 * private file, two boolean preference flags, and access to the red-paper DAO. loadAds starts an
 * options loader on each call but fetches the URL list at most once, guarded by urlList and
 * adsLoading. UrlListCallback writes the fetched list back into urlList. loadOptions and
 * setOptions replace the options object that getConfig returns.
 */
package com.lordarex.alihb.application;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.lordarex.alihb.data.Redpaper;
import com.lordarex.alihb.data.RedpaperDao;
import com.lordarex.alihb.data.UrlList;
import com.lordarex.alihb.data.WXOptions;
import com.lordarex.alihb.task.OptionsLoader;
import com.lordarex.libcomm.utils.GsonUtils;
import com.lordarex.libmars.utils.FileUtils;
import com.lordarex.libmars.utils.PreferenceUtils;

import java.io.IOException;

public class AppConfigManager {

  /**
   * Package-visible so UrlListCallback can set it when the fetch finishes; it stays null until
   * then.
   */
  UrlList urlList;

  private Context context;

  private RedpaperDao redpaperDao;

  private static final String OPTIONS_FILE_KEY = "wxoptions_json_file";

  private static final String ALWAYS_ENABLE_KEY = "PREF_ALWAYS_ENABLE_TASK";

  private static final String VIP2_ENABLE_KEY = "PREF_ENABLE_VIP2";

  private WXOptions options;

  /**
   * Set to true when the URL list request starts. onEmpty in UrlListCallback leaves it set, so
   * after an empty fetch later loadAds calls do not request the list again.
   */
  private boolean adsLoading = false;

  public AppConfigManager(Context context) {
    this.context = context;
    redpaperDao = RedpaperDao.getInstance();
    // Default options give getConfig an object to return before loadOptions has run.
    options = new WXOptions();
  }

  public UrlList getUrlList() {
    return urlList;
  }

  public void insertRedpaper(Redpaper redpaper) {
    redpaperDao.insert(redpaper);
  }

  public Cursor queryRedpapers() {
    return redpaperDao.query();
  }

  public void loadAds() {
    // The options loader starts on every call; only the URL list fetch is deduplicated.
    new OptionsLoader().start();
    if (urlList == null && !adsLoading) {
      this.adsLoading = true;
      new UrlListCallback(this).execute(
          "http://config.example:8081/redpaper/ads/web_loader.txt");
    }
  }

  public WXOptions loadOptions() {
    try {
      String jsonString = FileUtils.readFile(context, OPTIONS_FILE_KEY);
      // A missing or empty file, or an IOException while reading, falls through to fresh default
      // options, which replace any options held before.
      if (!TextUtils.isEmpty(jsonString)) {
        options = GsonUtils.getInstance().fromJson(jsonString, WXOptions.class);
        return options;
      }
    } catch (IOException e) {

    }
    options = new WXOptions();
    return options;
  }

  /**
   * Writes only the file; the in-memory options change only through setOptions or a later
   * loadOptions.
   */
  public void saveOptionsJson(String optionsJson) {
    try {
      FileUtils.writeFile(context, OPTIONS_FILE_KEY, optionsJson);
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }

  public void setOptions(WXOptions options) {
    this.options = options;
  }

  public WXOptions getConfig() {
    return options;
  }

  /**
   * Both preference flags default to false and can only be switched on through the enable methods
   * here.
   */
  public boolean isAlwaysEnableTask() {
    return PreferenceUtils.getBoolean(context, ALWAYS_ENABLE_KEY, false);
  }

  public void enableAlwaysTask() {
    PreferenceUtils.putBoolean(context, ALWAYS_ENABLE_KEY, true);
  }

  public boolean isVip2Enabled() {
    return PreferenceUtils.getBoolean(context, VIP2_ENABLE_KEY, false);
  }

  public void enableVip2() {
    PreferenceUtils.putBoolean(context, VIP2_ENABLE_KEY, true);
  }


}
