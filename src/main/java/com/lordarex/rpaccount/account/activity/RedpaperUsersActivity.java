/*
 * Lists, page by page, the users who grabbed a red paper, together with a summary of the amounts.
 * onStart installs the item listener and requests the first page while no adapter exists, and
 * footer clicks request the pages after it. GrabFreshUsersRequest fills the package-private fields
 * usersAdapter, page and allLoaded, then calls showGrabSummary and updateFooter. Subclasses supply
 * the wallet and share actions.
 */
package com.lordarex.rpaccount.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordarex.common.res.R;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.adapter.GrabUsersAdapter;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.request.GetfreshGrabbedUsersParams;
import com.lordarex.rpaccount.account.response.GrabFreshUserList;
import com.lordarex.rpaccount.account.task.RequestTask;
import com.lordarex.rpaccount.account.ui.MyListView;

public abstract class RedpaperUsersActivity extends MartianActivity {

  protected static final String INTENT_COINS = "INTENT_COINS";
  /**
   * Stays null until the first non-empty page arrives. onStart uses it to tell whether loading has
   * begun.
   */
  GrabUsersAdapter usersAdapter;
  MyListView usersList;
  int coins = 0;
  private View grabDetailView;
  private TextView statusText;
  private TextView totalMoneyText;
  private TextView grabMoneyText;
  private TextView shareView;
  private ImageView luckyIcon;
  View loadingHint;
  private TextView footerText;
  /**
   * Sent as the page number of each request and increased only after a non-empty response, so it
   * starts at 0 for the first page.
   */
  int page = 0;

  /**
   * Set by GrabFreshUsersRequest when a page holds fewer than 10 users. It only changes the footer
   * text: the footer stays clickable.
   */
  boolean allLoaded = false;

  public static Bundle createArguments(Integer coins) {
    Bundle args = new Bundle();
    args.putInt(INTENT_COINS, coins);
    return args;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    outState.putInt(INTENT_COINS, coins);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_redpaper_users);
    setHomeBackEnabled(true);
    setupActionBar();
    final View actionBar = findViewById(R.id.users_action_bar);
    TextView topbarTitle = (TextView) actionBar.findViewById(R.id.tv_red_detail_reading_title);
    topbarTitle.setText("流量详情");
    shareView = (TextView) actionBar.findViewById(R.id.grab_share);
    // Hidden until showGrabSummary makes it visible after the first non-empty page.
    shareView.setVisibility(View.GONE);

    // Saved state is preferred over the launch extra.
    if (savedInstanceState != null) {
      coins = savedInstanceState.getInt(INTENT_COINS);
    } else {
      coins = getIntExtra(INTENT_COINS, 0);
    }
    // A zero amount closes the screen. finish does not return early, so the rest of onCreate still
    // runs and the views are still set up.
    if (coins == 0) {
      finish();
    }
    grabDetailView = findViewById(R.id.users_grab_detail);
    statusText = (TextView) this.findViewById(R.id.grab_status);
    totalMoneyText = (TextView) this.findViewById(R.id.grab_total_money);
    totalMoneyText.setVisibility(View.VISIBLE);

    grabMoneyText = (TextView) this.findViewById(R.id.rd_grab_money);
    luckyIcon = (ImageView) this.findViewById(R.id.true_love);

    loadingHint = this.findViewById(R.id.bs_loading_list_hint);
    usersList = (MyListView) this.findViewById(R.id.usersListView);

    // The footer is inflated without a parent and attached as a list footer. Its click listener
    // requests the next page.
    final View footerView = getLayoutInflater().inflate(R.layout.list_footer_view, null);
    footerText = (TextView) footerView.findViewById(R.id.tv_footer_text);
    usersList.addFooterView(footerView);
    footerView.setOnClickListener(new LoadMoreClickListener(this));

  }

  @Override
  protected void onStart() {
    // onStart runs each time the activity becomes visible. The null check keeps later visits from
    // reloading, but while every page so far has been empty each onStart requests page again.
    if (usersAdapter == null) {
      usersList.setOnItemClickListener(new UserItemClickListener(this));
      loadNextPage();
    }
    super.onStart();
  }


  public void loadNextPage() {
    // The request is sent first and the footer shows the loading text. updateFooter later replaces
    // that text from the request callbacks.
    requestPage();
    footerText.setText("努力加载中...");
  }

  public void requestPage() {
    // The current page is copied into the request params before the parallel execution.
    RequestTask task = new GrabFreshUsersRequest(this);
    ((GetfreshGrabbedUsersParams) task.getParams()).setPage(page);
    task.executeParallel();
  }

  /**
   * Hides the loading hint and shows the end-of-list text once allLoaded is true, otherwise the
   * load-more prompt.
   */
  final void updateFooter() {
    loadingHint.setVisibility(View.GONE);
    if (allLoaded) {
      footerText.setText("已全部加载");
    } else {
      footerText.setText("点击加载更多");
    }
  }

  /**
   * Both amounts are rendered through AmountFormat.formatTenths, and the total count comes from
   * the response.
   */
  public void showGrabSummary(int myMoney, GrabFreshUserList result) {
    grabMoneyText.setText(AmountFormat.formatTenths(myMoney));
    grabDetailView.setVisibility(View.VISIBLE);
    shareView.setVisibility(View.VISIBLE);
    // An amount below 5 reveals the lucky icon. For example, 3 shows it and 5 does not. This
    // method never hides it again.
    if (myMoney < 5) {
      this.luckyIcon.setVisibility(View.VISIBLE);
    }
    statusText.setText("共" + result.getTotal_count() + "份流量");
    totalMoneyText.setText("总流量：" + AmountFormat.formatTenths(result.getTotal_money()));
  }

  public void onWalletClick(final View v) {
    openWallet();
  }

  /**
   * Passes the amount read in onCreate to the subclass.
   */
  public void onRedpaperShareClick(View v) {
    shareRedpaper(v, coins);
  }

  public abstract void openWallet();

  public void onBackClick(final View v) {
    finish();
  }

  public abstract void shareRedpaper(View v, int coins);



}
