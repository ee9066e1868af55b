/*
 * Shows one virtual redpaper: its start time, a countdown until it opens, and a single button
 * whose meaning changes with the state, from ad link before the start, to grab dialog, to results.
 * onCreate reads the id and state from saved state or the intent, then loadRedpaper runs
 * GetVirtualRedpaperTask, whose result comes back into showRedpaper. showRedpaper either starts
 * CountdownRunnable, which calls onCountdownFinished at the start time, or sets the buttons.
 * onGrabClick branches on the same state, and subclasses supply access checks, the start flag,
 * sharing and result handling.
 */
package com.lordarex.rpaccount.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordarex.accountlib.res.R;
import com.lordarex.apptask.data.AlipayRedpaper;
import com.lordarex.apptask.fragment.AdsWebViewFragment;
import com.lordarex.apptask.promo.DateUtils;
import com.lordarex.apptask.promo.TaskEventReporter;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.libmars.activity.WebViewActivity;
import com.lordarex.libmars.comm.request.MTHttpGetParams;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.RedpaperTexts;
import com.lordarex.rpaccount.account.grab.GrabPopups;
import com.lordarex.rpaccount.account.grab.PopupLoginLauncher;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.request.auth.MTGetVirtualRedpaperParams;
import com.lordarex.rpaccount.account.response.RPUserVirtualRedpaper;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;

public abstract class RedpaperDetailActivity extends MartianActivity {

  /**
   * Ad link shown on the button before the start; it is used only when both title and url are
   * non-empty and isStarted returns true.
   */
  protected String adsTitle;
  protected String adsUrl;
  /**
   * Last loaded server result; null until the first load succeeds, and onGrabClick reloads instead
   * of acting while it is null.
   */
  RPUserVirtualRedpaper userRedpaper = null;
  private String startDateText;
  private long startTime;
  long vrid;
  private long lastShownTime;
  private long lastSyncTime;
  private long grabDeadline;
  private int redpaperType = 0;
  private long loadStartTime;
  /**
   * 0 means grabbing is open and any other value means the round is over; it is refreshed from
   * each loaded redpaper and set to 1 by the grab listener when a grab is refused for a closed
   * round.
   */
  int redpaperStatus = 0;

  private ImageView grabOverView;
  private TextView descriptView;
  TextView keywordView;
  LinearLayout loadingHint;
  private TextView startButton;

  /**
   * Writes the redpaper under the same keys that fromBundle and onCreate read, so a detail screen
   * can be started from these extras.
   */
  public static Bundle toBundle(VirtualRedpaper redpaper) {
    Bundle bundle = new Bundle();
    bundle.putLong("INTENT_MTIME", DateUtils.toMillis(redpaper.getStartTime()));
    bundle.putLong("INTENT_VRID", redpaper.getVrid());
    bundle.putInt("INTENT_VRTYPE", redpaper.getVrtype());
    bundle.putInt("INTENT_VRSTATUS", redpaper.getVrstatus());
    bundle.putString("INTENT_BG_IMG_URL", redpaper.getBgImgUrl());
    bundle.putString("INTENT_ICON_URL", redpaper.getIconUrl());
    bundle.putString("INTENT_DOWNLOAD_URL", redpaper.getDownloadUrl());
    bundle.putString("INTENT_TITLE", redpaper.getTitle());
    bundle.putString("INTENT_DESC", redpaper.getVrdesc());
    bundle.putBoolean("INTENT_FORCE_INSTALL", redpaper.getForceInstall());
    bundle.putString("INTENT_ADS_TITLE", redpaper.getAdsTitle());
    bundle.putString("INTENT_ADS_URL", redpaper.getAdsUrl());
    bundle.putString("INTENT_PACKAGE_NAME", redpaper.getPackageName());

    return bundle;
  }

  public static AlipayRedpaper toAlipayRedpaper(VirtualRedpaper redpaper) {
    AlipayRedpaper alipayRedpaper = new AlipayRedpaper();
    alipayRedpaper.setTime(DateUtils.toMillis(redpaper.getStartTime()));
    alipayRedpaper.setRpid(redpaper.getVrid().intValue());
    alipayRedpaper.setPackageName(redpaper.getPackageName());
    alipayRedpaper.setBgImgUrl(redpaper.getBgImgUrl());
    alipayRedpaper.setIconUrl(redpaper.getIconUrl());
    alipayRedpaper.setDownloadUrl(redpaper.getDownloadUrl());
    alipayRedpaper.setTitle(redpaper.getTitle());
    alipayRedpaper.setDesc(redpaper.getVrdesc());
    alipayRedpaper.setForceInstall(redpaper.getForceInstall());
    alipayRedpaper.setAdsTitle(redpaper.getAdsTitle());
    alipayRedpaper.setAdsUrl(redpaper.getAdsUrl());
    return alipayRedpaper;
  }

  public static VirtualRedpaper fromBundle(Bundle extras) {
    VirtualRedpaper redpaper = new VirtualRedpaper();
    // A failing timestamp conversion is ignored and the start time stays unset, while the
    // remaining fields still load.
    try {
      redpaper.setStartTime(
          DateUtils.normalizeTimestampDefault(
              extras.getLong("INTENT_MTIME")));
    } catch (Exception ex) {
    }
    redpaper.setVrid(extras.getLong("INTENT_VRID"));
    redpaper.setPackageName(extras.getString("INTENT_PACKAGE_NAME"));
    redpaper.setBgImgUrl(extras.getString("INTENT_BG_IMG_URL"));
    redpaper.setIconUrl(extras.getString("INTENT_ICON_URL"));
    redpaper.setDownloadUrl(extras.getString("INTENT_DOWNLOAD_URL"));
    redpaper.setTitle(extras.getString("INTENT_TITLE"));
    redpaper.setVrdesc(extras.getString("INTENT_DESC"));
    redpaper.setForceInstall(
        extras.getBoolean("INTENT_FORCE_INSTALL", false));
    redpaper.setAdsTitle(extras.getString("INTENT_ADS_TITLE"));
    redpaper.setAdsUrl(extras.getString("INTENT_ADS_URL"));
    redpaper.setVrtype(extras.getInt("INTENT_VRTYPE"));
    redpaper.setVrstatus(extras.getInt("INTENT_VRSTATUS"));
    return redpaper;
  }

  private AdsWebViewFragment adsFragment;

  public AdsWebViewFragment getAdsFragment() {
    return adsFragment;
  }

  public void setAdsTitle(String title) {
    adsTitle = title;
    // Relabels the button only while the loaded redpaper has not yet started and isStarted is
    // true, the only state in which the button opens the ad.
    if (userRedpaper != null && getRemainingTime(userRedpaper.getRedpaper()) > 0 && isStarted()) {
      startButton.setText(adsTitle);
    }
  }

  public void setUrl(String url) {
    adsUrl = url;
  }

  public MartianActivity getActivity() {
    return this;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Only these scalar fields survive recreation; userRedpaper is not saved, and onCreate reloads
    // it by vrid.
    outState.putLong("INTENT_MTIME", startTime);
    outState.putLong("INTENT_VRID", vrid);
    outState.putString("INTENT_ADS_TITLE", adsTitle);
    outState.putString("INTENT_ADS_URL", adsUrl);
    outState.putInt("INTENT_VRTYPE", redpaperType);
    outState.putInt("INTENT_VRSTATUS", redpaperStatus);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_alipayrp);
    setupActionBar();
    TextView actionTitle = (TextView)findViewById(R.id.action_bar).findViewById(R.id.tv_red_reading_title);
    // Restored state wins over the intent, so a recreated screen keeps the values that
    // applyRedpaper last set.
    if (savedInstanceState != null) {
      startTime = savedInstanceState.getLong("INTENT_MTIME");
      vrid = savedInstanceState.getLong("INTENT_VRID");
      adsTitle = savedInstanceState.getString("INTENT_ADS_TITLE");
      adsUrl = savedInstanceState.getString("INTENT_ADS_URL");
      redpaperType = savedInstanceState.getInt("INTENT_VRTYPE");
      redpaperStatus = savedInstanceState.getInt("INTENT_VRSTATUS");
    } else {
      startTime = getIntent().getLongExtra("INTENT_MTIME", 0);
      vrid = getLongExtra("INTENT_VRID", 0L);
      adsTitle = getStringExtra("INTENT_ADS_TITLE");
      adsUrl = getStringExtra("INTENT_ADS_URL");
      redpaperType = getIntExtra("INTENT_VRTYPE", 0);
      redpaperStatus = getIntExtra("INTENT_VRSTATUS", 0);
    }
    // Types 0 to 3 each get their own title; any other value falls back to the generic one.
    if (redpaperType == 0) {
      actionTitle.setText("普通流量详情");
    } else if (redpaperType == 1) {
      actionTitle.setText("VIP流量详情");
    } else if (redpaperType == 2) {
      actionTitle.setText("企业流量详情");
    } else if (redpaperType == 3) {
      actionTitle.setText("彩蛋流量详情");
    } else {
      actionTitle.setText("流量详情");
    }
    grabOverView = (ImageView) findViewById(R.id.ly_grap_over);

    descriptView = (TextView) findViewById(R.id.rp_descript);
    keywordView = (TextView) findViewById(R.id.rp_keyword);
    startButton = (TextView) findViewById(R.id.tv_start);

    loadingHint = (LinearLayout) findViewById(R.id.bs_loading_hint);

    adsFragment = (AdsWebViewFragment)getSupportFragmentManager()
        .findFragmentById(R.id.frag_webpage_ads);

    // Every open or recreation starts a fresh load; the views must be bound above because the
    // task's callbacks write to them.
    loadRedpaper();
  }

  public long getServerTime() {
    // Device clock plus the offset from the server, so all comparisons with start times use server
    // time.
    return System.currentTimeMillis() + MTHttpGetParams.diffServerTime;
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  public void loadRedpaper() {
    GetVirtualRedpaperTask task = new GetVirtualRedpaperTask(this, getActivity());
    ((MTGetVirtualRedpaperParams) task.getParams()).setVrid(vrid);
    task.executeParallel();
  }

  public void showRedpaper(RPUserVirtualRedpaper userRedpaper) {
    // A missing result or redpaper closes the screen after the message rather than showing stale
    // fields.
    if (userRedpaper == null || userRedpaper.getRedpaper() == null) {
      showMessage("获取流量信息失败，该流量已不存在");
      finish();
      return;
    }
    this.userRedpaper = userRedpaper;
    VirtualRedpaper redpaper = userRedpaper.getRedpaper();
    // applyRedpaper runs first so redpaperStatus and the ad fields are current before the buttons
    // below read them.
    applyRedpaper(redpaper);

    if (redpaper.getVrstatus() == 1) {
      grabOverView.setVisibility(View.VISIBLE);
    }

    // For example, a start at 12:00:00 and a server time of 11:59:55 give 5000 ms, so the
    // countdown starts; at or after the start the buttons are set directly.
    long remaining = getRemainingTime(redpaper);
    long startTime =
        DateUtils.toMillis(redpaper.getStartTime());
    startDateText = DateUtils.formatDateDefault(this.userRedpaper.getRedpaper().getStartTime());

    descriptView.setText("流量于" + startDateText + "正式开抢");
    if (remaining > 0) {
      startCountdown(startTime);
    } else {
      updateButtons(this.userRedpaper);
    }
  }

  /**
   * A grabbed state takes precedence; otherwise status 0 shows the open labels and any other
   * status shows the too-late labels with the results button.
   */
  public void updateButtons(RPUserVirtualRedpaper userRedpaper) {
    if (redpaperStatus == 0) {
      if (!showGrabbedState(userRedpaper)) {
        keywordView.setText("开抢中");
        startButton.setText("去开抢");
      }
    } else {
      if (!showGrabbedState(userRedpaper)) {
        keywordView.setText("来迟了");
        startButton.setText("看看大家手气");
      }
    }
  }

  public boolean showGrabbedState(RPUserVirtualRedpaper redpaper) {
    boolean grabbed = false;
    // All three must hold: a result, the grabbed flag and a grab record; otherwise nothing
    // changes, and false lets updateButtons set its own labels.
    if (redpaper != null && redpaper.getIsGrabbed() && redpaper.getGrabUser() != null) {
      keywordView.setText(AmountFormat.formatTenths(redpaper.getGrabUser().getMoney()));
      // A grab index of 0 leaves the start-time description in place.
      if (redpaper.getGrabUser().getGrabIndex().intValue() != 0) {
        descriptView.setText(
            "恭喜！本轮您第" + redpaper.getGrabUser().getGrabIndex().toString() + "个抢到流量");
      }
      startButton.setText("去看看");
      grabbed = true;
    }
    return grabbed;
  }

  /**
   * Requires userRedpaper to be loaded. Called from startCountdown, so the button shows the ad
   * title only while the ad fields are set and isStarted allows it, and otherwise the grab label.
   */
  public void refreshStartText() {
    startDateText =
        DateUtils.formatDateDefault(userRedpaper.getRedpaper().getStartTime());
    descriptView.setText("流量于" + startDateText + "正式开抢");
    if (!TextUtils.isEmpty(adsTitle) && !TextUtils.isEmpty(adsUrl) && isStarted()) {
      startButton.setText(adsTitle);
    } else {
      startButton.setText("去开抢");
    }
  }

  public void applyRedpaper(VirtualRedpaper redpaper) {
    // Null or empty fields keep the previous values from the intent or saved state, but type and
    // status are overwritten whenever redpaper is non-null.
    if (redpaper != null) {
      if (redpaper.getStartTime() != null) {
        startTime = DateUtils.toMillis(redpaper.getStartTime());
      }
      if (redpaper.getVrid() != null) {
        vrid = redpaper.getVrid();
      }
      if (!TextUtils.isEmpty(redpaper.getAdsTitle())) {
        adsTitle = redpaper.getAdsTitle();
      }
      if (!TextUtils.isEmpty(redpaper.getAdsUrl())) {
        adsUrl = redpaper.getAdsUrl();
      }
      redpaperType = redpaper.getVrtype();
      redpaperStatus = redpaper.getVrstatus();
    }
  }

  public abstract Boolean checkGrabAllowed(int redpaperType);

  public abstract boolean isStarted();

  public abstract void openRedpaper(long vrid);

  public abstract void refreshAfterLogin();

  public abstract void showSharePopupWindow(View rootView);

  public abstract void onGrabResult(long vrid, int money);

  long countdownTime;

  Handler handler = new Handler();
  Runnable countdownTask = new CountdownRunnable(this);

  /**
   * The first tick comes one second later; the label set by refreshStartText stays until then.
   */
  public void startCountdown(long countdownTime) {
    this.countdownTime = countdownTime;
    refreshStartText();
    handler.postDelayed(countdownTask, 1000);
  }

  public long getRemainingTime(VirtualRedpaper redpaper) {
    long current = getServerTime();
    return DateUtils.toMillis(redpaper.getStartTime()) - current;
  }

  @Override
  protected void onDestroy() {
    // Removing the pending tick stops a countdown from writing to views after the screen is gone.
    handler.removeCallbacks(countdownTask);
    super.onDestroy();
  }

  public void onBackClick(View view) {
    finish();
  }

  final void onCountdownFinished() {
    // Stops further ticks, then reruns showRedpaper; with the start now passed it takes the
    // updateButtons path instead of another countdown.
    handler.removeCallbacks(countdownTask);
    showRedpaper(userRedpaper);
  }

  // 分享流量查看
  public void onShareClick(View view) {
    showSharePopupWindow(view);
  }

  public void trackEvent(String event) {
    TaskEventReporter.trackGrabAlipayRedpaper(this, event);
  }

  // 开抢、查看大家手气、点击广告
  public void onGrabClick(View view) {
    // A true result ends the click here with no further action.
    if (checkGrabAllowed(redpaperType)) {
      return;
    }
    if (userRedpaper != null && userRedpaper.getRedpaper() != null) {
      long remaining = getRemainingTime(userRedpaper.getRedpaper());
      // After the start, a grabbed user goes straight to results with 0 money, an open round shows
      // the grab dialog, and a closed round shows results.
      if (remaining <= 0) {
        if (userRedpaper.getIsGrabbed()) {
          onGrabResult(vrid, 0);
        } else {
          if (userRedpaper.getRedpaper().getVrstatus() == 0) {
            GrabPopups.showOpenGrabDialog(this, vrid, redpaperStatus,
                new RedpaperGrabListener(this));
          } else {
            onGrabResult(vrid, 0);
          }

          // The tracking label is the type name plus the formatted start time; any error while
          // building or sending it is ignored so the click still completes.
          try {
            trackEvent(RedpaperTexts.getTypeName(redpaperType) + DateUtils.formatTimestamp(startTime));
          } catch (Exception e) {
          }
        }
      } else {
        // 需要加web页点击开始按钮之前，检测流量是否开始抢购。
        if (!TextUtils.isEmpty(adsUrl)
            && !TextUtils.isEmpty(adsTitle)
            && isStarted()) {
          // Before the start the button only opens the ad page, and only when both ad fields are
          // set and isStarted allows it.
          WebViewActivity.startWebViewActivity(this, adsUrl, true);
          trackEvent(adsTitle);
          onAdsOpened();
        } else {
          showMessage("开抢时间未到，请亲耐心等待哦~~");
          trackEvent("未开抢");
        }
      }
    } else {
      loadRedpaper();
    }
  }

  /**
   * Empty hook called right after the ad page is launched; subclasses may override it.
   */
  protected void onAdsOpened() {
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a login with RESULT_OK reloads. The login refresh also needs an AccountManager
    // instance.
    if (requestCode == PopupLoginLauncher.REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
      loadRedpaper();
      if (AccountManager.getInstance() != null) {
        refreshAfterLogin();
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

}
