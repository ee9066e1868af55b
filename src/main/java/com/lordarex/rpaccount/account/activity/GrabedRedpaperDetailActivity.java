/*
 * Shows the amount received from one red paper, identified by vrid. The amount comes from the
 * launch extras or the saved state. When it is 0, it is fetched by GrabedRedpaperDetailTask, which
 * writes the result back into coins and calls showMoney. Both vrid and coins are saved across
 * recreation, so an amount that was already fetched is not requested again. Subclasses supply the
 * sharing action and the navigation to the list of users.
 */
package com.lordarex.rpaccount.account.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordarex.apptask.promo.ShareImageUtils;
import com.lordarex.common.res.R;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.request.auth.MTGetGrabedRedpaperParams;
import com.lordarex.rpaccount.account.task.auth.GetGrabedRedpaperTask;

public abstract class GrabedRedpaperDetailActivity extends MartianActivity {

  private static final String INTENT_VRID = "INTENT_VRID";
  private static final String INTENT_COINS = "INTENT_COINS";

  private TextView moneyText;
  private long vrid;
  Integer coins = 0;

  /**
   * coins is unboxed by putInt, so a null value throws a NullPointerException here.
   */
  public static Bundle createArguments(long vrid, Integer coins) {
    Bundle args = new Bundle();
    args.putLong(INTENT_VRID, vrid);
    args.putInt(INTENT_COINS, coins);
    return args;
  }

  /**
   * Leaves out the coins extra, so onCreate reads 0 and fetches the amount from the server.
   */
  public static Bundle createVridArguments(long vrid) {
    Bundle args = new Bundle();
    args.putLong(INTENT_VRID, vrid);
    return args;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    outState.putLong(INTENT_VRID, vrid);
    outState.putInt(INTENT_COINS, coins);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_grabed_redpaper_detail);
    setHomeBackEnabled(true);
    setupActionBar();
    final View actionBar = findViewById(R.id.action_bar);
    TextView topbarTitle = (TextView) actionBar.findViewById(R.id.tv_red_detail_reading_title);
    topbarTitle.setText("流量详情");

    moneyText = (TextView) findViewById(R.id.rd_money);
    // Saved state takes priority over the launch extras, because it carries any amount fetched
    // before recreation.
    if (savedInstanceState != null) {
      vrid = savedInstanceState.getLong(INTENT_VRID);
      coins = savedInstanceState.getInt(INTENT_COINS);
    } else {
      vrid = getLongExtra(INTENT_VRID, 0L);
      coins = getIntExtra(INTENT_COINS, 0);
    }
    // A zero amount means "unknown", which triggers the network fetch. Any other value is shown
    // directly without a request.
    if (coins == 0) {
      loadDetail();
    } else {
      showMoney(coins);
    }
  }

  public void loadDetail() {
    // The task is built with this activity as both the target and the context. vrid is copied into
    // its params before the parallel execution starts.
    GetGrabedRedpaperTask task = new GrabedRedpaperDetailTask(this, this);
    ((MTGetGrabedRedpaperParams) task.getParams()).setVrid(vrid);
    task.executeParallel();
  }


  /**
   * Called once from onCreate when the amount is known, or later by GrabedRedpaperDetailTask when
   * the fetch returns.
   */
  public void showMoney(Integer money) {
    moneyText.setText(AmountFormat.formatTenths(money));
  }

  public void onRedpaperUsersClick(View v) {
    onUsersClicked(vrid);
  }

  /**
   * A share image is built only when the amount is positive. Otherwise the subclass receives a
   * null bitmap.
   */
  public void onRedpaperShareClick(View v) {
    if (coins > 0) {
      Bitmap share = ShareImageUtils.getShareImage(this);
      shareRedpaper(v, coins, share);
    } else {
      shareRedpaper(v, coins, null);
    }
  }

  /**
   * bitmap may be null; see onRedpaperShareClick.
   */
  public abstract void shareRedpaper(View v, int coins, Bitmap bitmap);

  /**
   * Receives the vrid that this screen was opened or restored with.
   */
  public abstract void onUsersClicked(long vrid);

  public void onBackClick(final View v) {
    finish();
  }

}
