/*
 * Shows the users who grabbed one round, a page at a time, with a footer that reports progress and
 * loads the next page when tapped. The round's vrid, the user's coins and whether it is the
 * previous round come from the launch extras or, after recreation, from the saved state. Coins
 * above zero reveal the grab detail area, and sharing then includes a screenshot from
 * ShareImageUtils. Subclasses supply the wallet screen and the share action.
 */
package com.lordarex.rpaccount.account.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordarex.apptask.promo.ShareImageUtils;
import com.lordarex.common.res.R;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.adapter.GrabUsersAdapter;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.request.auth.MTGetGrabedUsersParams;
import com.lordarex.rpaccount.account.task.auth.GetGrabedUsersTask;
import com.lordarex.rpaccount.account.ui.MyListView;

/**
 * The users who grabbed one round, a page at a time. The amount the user grabbed, when given,
 * shows on top with the wallet button, and the share then carries a picture of the screen.
 */
public abstract class RedpaperUsersListActivity extends MartianActivity {

  /**
   * The same keys serve both the launch Bundle and the saved state, so onCreate reads either one
   * the same way.
   */
  private static final String INTENT_VRID = "INTENT_VRID";
  private static final String INTENT_COINS = "INTENT_COINS";
  private static final String INTENT_IS_PRE_REDPAPER = "INTENT_IS_PRE_REDPAPER";

  long vrid;
  int coins;
  private boolean isPreRedpaper;
  GrabUsersAdapter usersAdapter;
  MyListView usersList;
  View loadingHint;
  TextView statusText;
  private TextView footerText;
  /**
   * page is sent with each request as it stands; allLoaded stops further requests and switches the
   * footer to its final text.
   */
  int page = 0;
  boolean allLoaded = false;

  public static Bundle createArguments(long vrid) {
    return createArguments(vrid, 0, false);
  }

  public static Bundle createArguments(long vrid, int coins) {
    return createArguments(vrid, coins, false);
  }

  public static Bundle createArguments(long vrid, boolean isPreRedpaper) {
    return createArguments(vrid, 0, isPreRedpaper);
  }

  /**
   * Every overload ends here, and missing values default to coins 0 and isPreRedpaper false. So
   * createArguments(42) opens round 42 titled 流量详情 with no grab detail.
   */
  public static Bundle createArguments(long vrid, int coins, boolean isPreRedpaper) {
    Bundle args = new Bundle();
    args.putLong(INTENT_VRID, vrid);
    args.putInt(INTENT_COINS, coins);
    args.putBoolean(INTENT_IS_PRE_REDPAPER, isPreRedpaper);
    return args;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    outState.putLong(INTENT_VRID, vrid);
    outState.putInt(INTENT_COINS, coins);
    outState.putBoolean(INTENT_IS_PRE_REDPAPER, isPreRedpaper);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_redpaper_users);
    // Saved state wins over the intent; it holds the same three keys that onSaveInstanceState
    // writes.
    Bundle args = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
    vrid = args.getLong(INTENT_VRID);
    coins = args.getInt(INTENT_COINS);
    isPreRedpaper = args.getBoolean(INTENT_IS_PRE_REDPAPER);

    View actionBar = findViewById(R.id.users_action_bar);
    ((TextView) actionBar.findViewById(R.id.tv_red_detail_reading_title))
        .setText(isPreRedpaper ? "上轮流量详情" : "流量详情");
    if (coins > 0) {
      ((TextView) findViewById(R.id.rd_grab_money)).setText(AmountFormat.formatTenths(coins));
      findViewById(R.id.users_grab_detail).setVisibility(View.VISIBLE);
    }
    statusText = (TextView) findViewById(R.id.grab_status);
    loadingHint = findViewById(R.id.bs_loading_list_hint);
    usersList = (MyListView) findViewById(R.id.usersListView);

    View footerView = getLayoutInflater().inflate(R.layout.list_footer_view, null);
    footerText = (TextView) footerView.findViewById(R.id.tv_footer_text);
    usersList.addFooterView(footerView);
    footerView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadNextPage();
      }
    });
    loadNextPage();
  }

  /**
   * Each call starts one parallel request for the page held in page and shows the loading text;
   * once allLoaded is true it returns at once and leaves the footer as updateFooter set it.
   */
  public void loadNextPage() {
    if (allLoaded) {
      return;
    }
    footerText.setText("努力加载中...");
    GetGrabedUsersTask task = new GrabedUsersPageTask(this);
    ((MTGetGrabedUsersParams) task.getParams()).setVrid(vrid);
    ((MTGetGrabedUsersParams) task.getParams()).setPage(page);
    task.executeParallel();
  }

  final void updateFooter() {
    loadingHint.setVisibility(View.GONE);
    footerText.setText(allLoaded ? "已全部加载" : "点击加载更多");
  }

  public void onWalletClick(View v) {
    openWallet();
  }

  public void onRedpaperShareClick(View v) {
    // With no grab (coins 0) the bitmap passed is null, so no screenshot is taken.
    shareRedpaper(v, coins, coins > 0 ? ShareImageUtils.getShareImage(this) : null);
  }

  public void onBackClick(View v) {
    finish();
  }

  public abstract void openWallet();

  /**
   * bitmap is null when the user grabbed nothing here.
   */
  public abstract void shareRedpaper(View view, int coins, Bitmap bitmap);
}
