/*
 * Runs the main screen. Every clickable entry shares this activity as its one listener, and
 * onClick maps each one to a screen or a redpaper. onCreate starts the withdraw-order and
 * weekly-rank tasks, loads tasks and ads only when isStarted allows, and opens a redpaper bundle
 * from the intent. onResume refetches the virtual redpaper and, when logged in, the account, and
 * redraws the income. The package-private fields and methods are the targets the callback tasks
 * write back to. pollHandler holds at most one delayed switch of the pool entry to grab state.
 */
package com.lordarex.alihb.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordarex.alihb.R;
import com.lordarex.alihb.activity.virtual.WXVirtualCompanyAlipayRedpaperListActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualFestivalRedpaperListActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualGuessRedpaperListActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualNormalAlipayRedpaperListActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualRedpaperAppTaskActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualVIPAlipayRedpaperListActivity;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.alihb.ui.DownloadHelper;
import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.promo.DateUtils;
import com.lordarex.dialog.DialogBuilder;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.libmars.comm.request.MTHttpGetParams;
import com.lordarex.libmars.utils.TimeUtils;
import com.lordarex.libmars.widget.CountdownTextView;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.grab.GrabPopups;
import com.lordarex.rpaccount.account.response.RPAccount;
import com.lordarex.rpaccount.account.response.RPUser;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;
import com.lordarex.rpaccount.account.ui.TipsTextSwitcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen: the grab button, floating, festival and pool entries, the task and ad lists,
 * the rank, the withdraw notices, the income and the entries to the other screens. A redpaper
 * handed in by a notification ("VRREDPAPER_DETAIL") or by AppStart ("REDPAPER_DETAIL") is opened.
 */
public class MainActivity extends MartianActivity implements View.OnClickListener {

  /**
   * Loaded into the task container only when isStarted holds.
   */
  private static final String HEADER_ADS_URL = "http://api.redpaper.example/redpaper/dv/get_header_ads.do";

  /**
   * This array and ENTRY_SCREENS run in parallel: index i here opens index i there, so bt_rank at
   * 3 opens GrabRankListActivity at 3. Both hold 11 entries, and an added entry must take the same
   * position in each.
   */
  private static final int[] ENTRY_IDS = {
      R.id.bt_account, R.id.bt_wallet, R.id.bt_coins, R.id.bt_rank, R.id.bt_vip_setting,
      R.id.bt_normal_list, R.id.bt_vip_list, R.id.bt_company_list, R.id.bt_festival_list,
      R.id.bt_guess_list, R.id.bt_app_tasks};

  private static final Class<?>[] ENTRY_SCREENS = {
      AccountActivity.class, AccountMoneyDetailActivity.class, AdsActivity.class,
      GrabRankListActivity.class, VipSettingActivity.class,
      WXVirtualNormalAlipayRedpaperListActivity.class, WXVirtualVIPAlipayRedpaperListActivity.class,
      WXVirtualCompanyAlipayRedpaperListActivity.class, WXVirtualFestivalRedpaperListActivity.class,
      WXVirtualGuessRedpaperListActivity.class, WXVirtualRedpaperAppTaskActivity.class};

  TextView grabDescText;
  TextView topDescriptText;
  CountdownTextView countdownView;
  TipsTextSwitcher tipsSwitcher;
  View festivalContainer;
  View grabRankView;
  TextView grabTipText;
  TextView grabMyRankText;

  /**
   * Null until a fetch fills it; a grab tap opens it, or refetches while it is null.
   */
  VirtualRedpaper currentVirtualRedpaper;
  /**
   * Must be set before refreshPollRedpaper runs, which reads its start time.
   */
  VirtualRedpaper pollVirtualRedpaper;

  final List<View> cachedViews = new ArrayList<View>();
  final List<View> bottomViews = new ArrayList<View>();
  final Map<AppTask, View> appTaskViews = new HashMap<AppTask, View>();

  private TextView incomeText;
  private TextView floatingText;
  private TextView festivalStateText;
  private View pollView;
  private TextView pollStateText;
  private TextView[] rankUserTexts;
  private VirtualRedpaper floatingVirtualRedpaper;
  private VirtualRedpaper festivalVirtualRedpaper;
  /**
   * Created with the activity, so its runnables run on that thread; it is cleared in onDestroy.
   */
  private final Handler pollHandler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    incomeText = (TextView) findViewById(R.id.tv_income);
    grabDescText = (TextView) findViewById(R.id.tv_grab_desc);
    topDescriptText = (TextView) findViewById(R.id.tv_top_descript);
    countdownView = (CountdownTextView) findViewById(R.id.tv_countdown);
    tipsSwitcher = (TipsTextSwitcher) findViewById(R.id.ts_withdraw_tips);
    // Taps on a withdraw tip go to MainTipsSwitchListener.
    tipsSwitcher.setOnTipClickListener(new MainTipsSwitchListener(this));
    floatingText = (TextView) findViewById(R.id.tv_floating);
    festivalContainer = findViewById(R.id.ll_festival);
    festivalStateText = (TextView) findViewById(R.id.tv_festival_state);
    pollView = findViewById(R.id.ll_poll);
    pollStateText = (TextView) findViewById(R.id.tv_poll_state);
    grabRankView = findViewById(R.id.ll_grab_rank);
    grabTipText = (TextView) findViewById(R.id.tv_grab_tip);
    grabMyRankText = (TextView) findViewById(R.id.tv_grab_my_rank);
    // Three rows, indexed 0 to 2 by bindRankUser.
    rankUserTexts = new TextView[] {(TextView) findViewById(R.id.tv_rank_user1),
        (TextView) findViewById(R.id.tv_rank_user2), (TextView) findViewById(R.id.tv_rank_user3)};

    // Each entry uses this activity as its listener; onClick finds the screen by position.
    for (int id : ENTRY_IDS) {
      findViewById(id).setOnClickListener(this);
    }
    findViewById(R.id.ll_grab).setOnClickListener(this);
    findViewById(R.id.bt_share).setOnClickListener(this);
    floatingText.setOnClickListener(this);
    festivalContainer.setOnClickListener(this);
    pollView.setOnClickListener(this);

    // Both start on every creation, whatever the login state.
    new WithdrawOrderListCallback(this).executeParallel();
    new WeeklyRankCallback(this).executeParallel();
    // Tasks and ads stay hidden while a store audit holds them back.
    if (WXConfigSingleton.getInstance().isStarted()) {
      // Tasks and header ads share the ll_main_tasks container.
      ViewGroup tasks = (ViewGroup) findViewById(R.id.ll_main_tasks);
      new AppTaskListAdapter(this, getLayoutInflater(), tasks).load(getString(R.string.app_tasks_url));
      new AdAppListAdapter(this, 1, 1, getLayoutInflater(), tasks).load(HEADER_ADS_URL);
    }

    // The notification key is read first; REDPAPER_DETAIL is used only when it is absent.
    Bundle redpaper = getIntent().getBundleExtra("VRREDPAPER_DETAIL");
    if (redpaper == null) {
      redpaper = getIntent().getBundleExtra("REDPAPER_DETAIL");
    }
    if (redpaper != null) {
      DownloadHelper.openRedpaperDetailFromBundle(this, redpaper);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refetched on every resume, so the grab, floating, festival and poll entries follow the
    // server after coming back.
    new VirtualRedpaperCallback(this).executeParallel();
    // Drawn from whatever the manager holds now, before the account task below returns.
    showIncome();
    if (WXConfigSingleton.getInstance().accountManager.isLoggedIn()) {
      new AccountCallback(this, this).executeParallel();
    }
  }

  @Override
  protected void onDestroy() {
    // Drops any pending poll switch so it does not run once the activity is destroyed.
    pollHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  public void onClick(View v) {
    // Entry ids are checked first, with a linear scan over the 11 ids.
    for (int i = 0; i < ENTRY_IDS.length; i++) {
      if (v.getId() == ENTRY_IDS[i]) {
        openActivity(ENTRY_SCREENS[i]);
        return;
      }
    }
    if (v.getId() == R.id.bt_share) {
      DialogBuilder.with(this).setTitle(getString(R.string.share))
          .setItems(new String[] {"分享给好友", "分享到微信"}, new ShareDialogClickListener(this))
          .show();
    } else if (v.getId() == R.id.ll_grab) {
      // With no redpaper loaded yet, a tap refetches instead of opening.
      if (currentVirtualRedpaper != null) {
        DownloadHelper.openRedpaperDetail(this, currentVirtualRedpaper);
      } else {
        new VirtualRedpaperCallback(this).executeParallel();
      }
    } else if (v == floatingText && floatingVirtualRedpaper != null) {
      DownloadHelper.openRedpaperDetail(this, floatingVirtualRedpaper);
    } else if (v == festivalContainer && festivalVirtualRedpaper != null) {
      DownloadHelper.openRedpaperDetail(this, festivalVirtualRedpaper);
    } else if (v == pollView && pollVirtualRedpaper != null) {
      DownloadHelper.openRedpaperDetail(this, pollVirtualRedpaper);
    }
  }

  /**
   * Countdown and description are exclusive: exactly one of them is visible.
   */
  void setCountdownMode(boolean countdown) {
    countdownView.setVisibility(countdown ? View.VISIBLE : View.GONE);
    grabDescText.setVisibility(countdown ? View.GONE : View.VISIBLE);
  }

  void showIncome() {
    RPAccount account = WXConfigSingleton.getInstance().accountManager.getRPAccount();
    // A null RP account or null money shows not_logged_in; otherwise my_balance is followed by the
    // formatted amount.
    incomeText.setText(account == null || account.getMoney() == null ? getString(R.string.not_logged_in)
        : getString(R.string.my_balance) + AmountFormat.formatTenths(account.getMoney()));
  }

  void loadRedpaperAccount() {
    GrabPopups.showFreshGrabDialog(this, new FreshGrabCallback(this));
  }

  void loadTopAccounts() {
    new TotalRankCallback(this).executeParallel();
  }

  void bindRankUser(int index, RPUser user) {
    // The shown rank is index + 1, so index 0 prints "1. ", followed by the nickname and the
    // formatted money.
    rankUserTexts[index].setText((index + 1) + ". " + user.getNickname() + "  "
        + AmountFormat.formatTenths(user.getMoney()));
  }

  void showFloatingVirtual(VirtualRedpaper vr) {
    floatingVirtualRedpaper = vr;
    // This method only ever shows the entry; it never hides it.
    floatingText.setVisibility(View.VISIBLE);
    // Before the start time, startText returns the start time followed by " 开抢"; after it, the
    // grab-now text.
    floatingText.setText(vr.getTitle() + "  " + startText(vr, "开抢中，点击立抢"));
  }

  void setFestivalVirtualGrabState(VirtualRedpaper vr, boolean started) {
    festivalVirtualRedpaper = vr;
    // The caller's started flag overrides the time check. A redpaper marked not started whose
    // start time has already passed shows blank text.
    festivalStateText.setText(started ? "开抢中，点击立抢" : startText(vr, ""));
  }

  /**
   * Shows the pool entry; a pool that has not started switches to grab-now at its start.
   */
  void refreshPollRedpaper() {
    pollView.setVisibility(View.VISIBLE);
    // Drops the earlier scheduled switch, so at most one stays pending.
    pollHandler.removeCallbacksAndMessages(null);
    // Measured on the server clock: delay = start − (now + diffServerTime). With a start 60000 ms
    // after that adjusted now, the start text shows and the switch runs 60 s later; a null start
    // gives 0 and grab state at once.
    long delay = pollVirtualRedpaper.getStartTime() == null ? 0
        : DateUtils.toMillis(pollVirtualRedpaper.getStartTime())
            - (System.currentTimeMillis() + MTHttpGetParams.diffServerTime);
    setPollGrabState(pollVirtualRedpaper, delay <= 0);
    if (delay > 0) {
      // Schedules a DelayedRedpaperRunnable for the start moment.
      pollHandler.postDelayed(new DelayedRedpaperRunnable(this, true), delay);
    }
  }

  void setPollGrabState(VirtualRedpaper vr, boolean showNow) {
    // A null redpaper leaves the text unchanged.
    if (vr != null) {
      pollStateText.setText(showNow ? "开抢中，点击参与" : startText(vr, ""));
    }
  }

  private String startText(VirtualRedpaper vr, String started) {
    // Uses the same server-adjusted clock as refreshPollRedpaper. A missing start, or one at or
    // before the adjusted now, returns the caller's started text.
    if (vr.getStartTime() == null
        || DateUtils.toMillis(vr.getStartTime()) <= System.currentTimeMillis() + MTHttpGetParams.diffServerTime) {
      return started;
    }
    return TimeUtils.formatDateTime(vr.getStartTime()) + " 开抢";
  }
}
