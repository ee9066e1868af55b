/*
 * Shows one traffic pool round, identified by its vrid, and takes the user from joining to
 * grabbing. onCreate reads the vrid from saved state or from the intent, and loadRedpaper then
 * fetches the round with an async task. showRedpaper renders a loaded round, starts the countdown
 * or shows the post-start status, and on its first run starts the money roll and the 5-second poll
 * refresh. Clicks go through onJoinClick. That method picks the grab dialog, the join dialog or
 * the abstract onJoinResult. Payment runs from a recharge order, to a signing request, to the
 * Alipay SDK, and subclasses implement the abstract round, share and result hooks.
 */
package com.lordarex.rpaccount.account.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordarex.alipay.AlipayClient;
import com.lordarex.app.res.R;
import com.lordarex.apptask.promo.DateUtils;
import com.lordarex.apptask.promo.TaskEventReporter;
import com.lordarex.dialog.DialogBuilder;
import com.lordarex.dialog.MartianDialog;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.libmars.comm.request.MTHttpGetParams;
import com.lordarex.libmars.common.ConfigSingleton;
import com.lordarex.libmars.utils.TimeUtils;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.RedpaperTexts;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.grab.GrabPopups;
import com.lordarex.rpaccount.account.grab.PopupLoginLauncher;
import com.lordarex.rpaccount.account.request.auth.CreateAlihbRechargeOrderParams;
import com.lordarex.rpaccount.account.request.auth.GetSignRechargeMoneyInfoParams;
import com.lordarex.rpaccount.account.request.auth.JoinVirtualRedpaperParams;
import com.lordarex.rpaccount.account.request.auth.MTGetVirtualRedpaperParams;
import com.lordarex.rpaccount.account.response.RPRechargeOrder;
import com.lordarex.rpaccount.account.response.RPUserVirtualRedpaper;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;
import com.lordarex.rpaccount.account.task.auth.GetSignRechargeMoneyInfoTask;
import com.lordarex.rpaccount.account.task.auth.GetVirtualRedpaperTask;
import com.lordarex.rpaccount.account.task.auth.JoinVirtualRedpaperTask;
import com.lordarex.rpaccount.account.task.auth.RechargeOrderTask;

/**
 * 流量池详情页
 */

public abstract class RedpaperPollActivity extends MartianActivity {

  /**
   * Views and state that are not private can be reached by the helper tasks, runnables and
   * listeners in this package that receive this activity.
   */
  LinearLayout loadingHint;
  private ImageView backgroundView;
  private ImageView grabOverView;
  TextView moneyText;
  TextView personsText;
  TextView countdownText;
  private TextView countdownHintText;
  TextView prePollText;
  private TextView hintText;
  private TextView notificationText;
  Button joinButton;
  Button nextPollButton;

  /**
   * A vrid of 0 means no round was given, and onCreate finishes on it; joinType is only handed to
   * the grab dialog and is not changed in this class.
   */
  long redpaperId;
  int joinType = 0;
  boolean isPreRedpaper = false;
  /**
   * Set by the first showRedpaper call, so polling starts once even though every reload renders
   * the round again.
   */
  private boolean initialized = false;

  // 类变量
  RPUserVirtualRedpaper userRedpaper;

  /**
   * Fixed user-facing texts for the four recharge outcomes: success, cancel, failure and
   * processing.
   */
  final String rechargeSuccessText = "充值成功";
  final String rechargeCancelText = "啊! 充值取消了";
  final String rechargeFailText  = "哎妈呀, 充值出错了 >_<¦¦¦, 客官再试一次呗~";
  final String rechargeProcessingText = "充值处理中哦，客官稍等*^\u03bf^*";

  // 倒计时
  Handler countdownHandler = new Handler();
  /**
   * countdownMillis holds the absolute target start time set by startCountdown, not the time that
   * remains.
   */
  Runnable countdownTask = new CountdownRunnable(this);
  long countdownMillis;

  //流量池刷新
  Handler pollHandler = new Handler();
  /**
   * First posted 5 seconds after the first successful render; onDestroy removes it.
   */
  Runnable pollTask = new PollTaskRunnable(this);

  //流量池数值跳变刷新
  int poolTotal = -1;
  long lastRefreshMillis = -1;

  // 历史流量及未来流量
  VirtualRedpaper nextRedpaper, prePollRedpaper;

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // These keys match the intent extra names, so onCreate can read either source with the same
    // keys.
    outState.putLong("INTENT_VRID", redpaperId);
    outState.putBoolean("INTENT_IS_PRE_REDPAPER", isPreRedpaper);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_redpaper_poll_detail);
    setHomeBackEnabled(true);
    setupActionBar();

    // 获取外面传入的vrid
    if (savedInstanceState != null) {
      // Saved state comes before intent extras, so a recreated activity keeps the round it was
      // showing.
      redpaperId = savedInstanceState.getLong("INTENT_VRID");
      isPreRedpaper = savedInstanceState.getBoolean("INTENT_IS_PRE_REDPAPER");
    } else {
      redpaperId = getLongExtra("INTENT_VRID", 0l);
      isPreRedpaper = getBooleanExtra("INTENT_IS_PRE_REDPAPER", false);
    }
    // 0 is the default from both sources, so a missing vrid ends here before any view lookup or
    // load.
    if (redpaperId == 0) {
      showMessage("获取流量信息失败！");
      finish();
      return;
    }

    loadingHint = (LinearLayout) findViewById(R.id.bs_loading_hint);
    backgroundView = (ImageView) findViewById(R.id.rp_poll_bg);
    grabOverView = (ImageView) findViewById(R.id.ly_poll_grap_over);
    moneyText = (TextView) findViewById(R.id.rp_poll_money);
    personsText = (TextView) findViewById(R.id.rp_poll_persons);
    countdownText = (TextView) findViewById(R.id.rp_poll_countdown);
    countdownHintText = (TextView) findViewById(R.id.rp_poll_countdown_hint);
    prePollText = (TextView) findViewById(R.id.rp_pre_redpaper);
    hintText = (TextView) findViewById(R.id.rp_poll_hint);
    notificationText = (TextView) findViewById(R.id.rp_poll_notification);
    joinButton = (Button) findViewById(R.id.rp_poll_join);
    nextPollButton = (Button) findViewById(R.id.rp_next_poll);

    // The first load; everything else on screen is filled in later by showRedpaper.
    loadRedpaper();
  }

  /**
   * Shared reload entry used by onCreate, refreshRedpaper, a successful login result and
   * onJoinClick when no data is loaded; only the vrid is set on the request.
   */
  public void loadRedpaper() {
    GetVirtualRedpaperTask task = new LoadRedpaperTask(this, this);
    ((MTGetVirtualRedpaperParams) task.getParams()).setVrid(redpaperId);
    task.executeParallel();
  }

  /**
   * 加载流量
   */
  public void showRedpaper(RPUserVirtualRedpaper pollRedpaper) {

    // A missing wrapper or round closes the page instead of rendering partial data.
    if (pollRedpaper == null || pollRedpaper.getRedpaper() == null) {
      showMessage("获取流量信息失败，该流量已不存在");
      finish();
      return;
    }

    // 显示金额, 剩余时间等
    userRedpaper = pollRedpaper;
    VirtualRedpaper vRedpaper = pollRedpaper.getRedpaper();
    // In this class vrstatus 1 is the finished state: it shows the grab-over overlay and the
    // start-time notice, while 0 is the pending or grabbing state.
    if (vRedpaper.getVrstatus() == 1) {
      grabOverView.setVisibility(View.VISIBLE);
    }

    // 按服务器时间计算开抢时间
    long currentMillis = System.currentTimeMillis() + MTHttpGetParams.diffServerTime;
    long targetMillis = DateUtils.toMillis(vRedpaper.getStartTime());

    // 显示剩余时间，更新文字
    if (targetMillis > currentMillis) {
      startCountdown(targetMillis);
      if (pollRedpaper.getHasJoin()) {
        joinButton.setText("去开抢");
      } else {
        joinButton.setText("立即参与");
      }
    } else {
      showStatus(pollRedpaper);
    }

    // 流量池金额
    VirtualRedpaper redpaper = pollRedpaper.getRedpaper();
    // Integer division truncates, so a total of 1255 gives a poolTotal of 125.
    poolTotal = redpaper.getnTotalMoney() / 10;

    // 未开启参与提示时只显示流量总额，否则显示详细数据
    if (!pollRedpaper.getRedpaper().getShowJoinHint()) {
      // The per-round amount is shown in M after the same truncating division by 10; player and
      // share counts appear only when showJoinHint is set.
      personsText.setText("本轮预计发放" + redpaper.getMoney() / 10 + "M，流量总额持续上涨中");
    } else {
      personsText.setText("本轮预计发放" + redpaper.getMoney() / 10 + "M, " + redpaper.getnTotalCount() + "人参与共" + redpaper.getnPersons() + "份流量");
    }

    // The zero-total guard avoids dividing by zero. For example, money 300 of total 1200 gives
    // 25.0, and %.0f prints "25".
    float percent = redpaper.getnTotalMoney() == 0 ? 0 : (redpaper.getMoney() * 100f) / redpaper.getnTotalMoney();

    // 显示参与流量池所需红包
    AccountManager manager = AccountManager.getInstance();
    // An absent manager or account counts as a normal user; only getIsVip() > 0 counts as VIP.
    if (manager != null && manager.getRPAccount() != null && manager.getRPAccount().getIsVip() > 0) {
      // 若VIP，统一显示VIP费用
      if (redpaper.getJoinMoney() == redpaper.getVipJoinMoney()) {
        hintText.setText("提示：\n"
            + "1. 开抢前" + redpaper.getJoinLimitSeconds() + "秒截止参与\n"
            + "2. 本轮流量池共发放" + String.format("%.0f", percent) + "%流量池流量\n"
            + "3. 参与本轮流量池需支付" + AmountFormat.formatMoney(redpaper.getVipJoinMoney()) + ", 支持余额或支付宝支付(10M = 1元)");
      } else {
        hintText.setText("提示：\n"
            + "1. 开抢前" + redpaper.getJoinLimitSeconds() + "秒截止参与\n"
            + "2. 本轮流量池共发放" + String.format("%.0f", percent) + "%流量池流量\n"
            + "3. 参与本轮流量池普通用户需支付" + AmountFormat.formatMoney(redpaper.getJoinMoney()) + ", VIP用户需支付"
            + AmountFormat.formatMoney(redpaper.getVipJoinMoney()) + "，支持余额或支付宝支付(10M = 1元)");
      }
    } else {
      // 若普通用户，显示普通用户跟VIP的费用
      if (redpaper.getJoinMoney() == redpaper.getVipJoinMoney()) {
        hintText.setText("提示：\n"
            + "1. 开抢前" + redpaper.getJoinLimitSeconds() + "秒截止参与\n"
            + "2. 本轮流量池共发放" + String.format("%.0f", percent) + "%流量池流量\n"
            + "3. 参与本轮流量池需支付" + AmountFormat.formatMoney(redpaper.getVipJoinMoney()) + ", 支持余额或支付宝支付(10M = 1元)");
      } else {
        hintText.setText("提示：\n"
            + "1. 开抢前" + redpaper.getJoinLimitSeconds() + "秒截止参与\n"
            + "2. 本轮流量池共发放" + String.format("%.0f", percent) + "%流量池流量\n"
            + "3. 参与本轮流量池普通用户需支付" + AmountFormat.formatMoney(redpaper.getJoinMoney()) + ", VIP用户需支付"
            + AmountFormat.formatMoney(redpaper.getVipJoinMoney()) + "，支持余额或支付宝支付(10M = 1元)");
      }
    }

    // 待开抢时显示公告
    if (!TextUtils.isEmpty(redpaper.getNotification())
        && vRedpaper.getVrstatus() == 0) {
      notificationText.setVisibility(View.VISIBLE);
      notificationText.setText(redpaper.getNotification());
    }
    // 已开抢提示
    if (vRedpaper.getVrstatus() == 1) {
      notificationText.setVisibility(View.VISIBLE);
      notificationText.setText("流量开抢于 " + TimeUtils.formatDateTime(redpaper.getStartTime()));
    }

    // 首次加载时开始数值跳变
    if (!initialized) {
      initialized = true;
      startPolling();
    }
  }

  // 已过开抢时间后更新倒计时区和按钮
  public void showStatus(RPUserVirtualRedpaper pollRedpaper) {

    //已开抢
    if (pollRedpaper.getRedpaper().getVrstatus() == 0) {
      // A grab result takes priority: if showIfGrabbed filled in the views, the status texts below
      // are skipped.
      if (!showIfGrabbed(pollRedpaper)) {
        countdownText.setText("开抢中");
        // setTextSize with one argument uses sp units.
        countdownText.setTextSize(20);
        joinButton.setText("去开抢");
      }
    } else {
      //已结束
      if (!showIfGrabbed(pollRedpaper)) {
        countdownText.setText("来迟了");
        countdownText.setTextSize(20);
        joinButton.setText("看看大家手气");
      }
    }
  }

  public void loadPrePoll() {
    new LoadPrePollTask(this).executeParallel();
  }

  public void loadNextPoll() {
    new LoadNextPollTask(this).executeParallel();
  }

  //已抢到显示
  public boolean showIfGrabbed(RPUserVirtualRedpaper pollRedpaper) {
    if (pollRedpaper != null
        && pollRedpaper.getIsGrabbed() && pollRedpaper.getGrabUser() != null) {
      countdownHintText.setText("恭喜，本轮抢到");
      countdownText.setText(AmountFormat.formatMoney(pollRedpaper.getGrabUser().getMoney()) + "元");
      joinButton.setText("去看看");
      return true;
    } else {
      return false;
    }
  }

  /**
   * 距开抢的剩余时间
   */
  public long getRemainingMillis(VirtualRedpaper redpaper) {
    // Positive before the start and zero or negative after it. For example, a start at 12:00:00
    // with server time 11:59:50 gives 10000.
    long currentMillis = System.currentTimeMillis() + MTHttpGetParams.diffServerTime;
    long targetMillis = DateUtils.toMillis(redpaper.getStartTime());
    return (targetMillis - currentMillis);
  }

  /**
   * 倒计时
   */
  public void startCountdown(long targetMillis) {
    countdownMillis = targetMillis;
    // The first tick comes one second later; repeating is left to the runnable.
    countdownHandler.postDelayed(countdownTask, 1000);
  }

  /**
   * 刷新本轮流量池,时间等因素
   */
  final void refreshRedpaper() {

    // 移除倒计时
    countdownHandler.removeCallbacks(countdownTask);
    // 重新加载流量
    loadRedpaper();
  }

  /**
   * 流量池刷新
   */
  private void startPolling() {
    // The display restarts from "0M" so the roll animates up from zero.
    moneyText.setText("0M");
    lastRefreshMillis = System.currentTimeMillis();
    startMoneyRoll();
    pollHandler.postDelayed(pollTask, 5000);
  }

  /**
   * 数值滚动
   */
  final void startMoneyRoll() {
    // Posting through the view runs the roll on the UI thread queue after the current layout work.
    moneyText.post(new StartMoneyRollRunnable(this));
  }

  // 到时则重新获取流量，否则1秒后继续
  void tryGrab(final long timeMillis, final long endMillis, final long currentMillis) {
    // The loop goes on only while no round is loaded or at least the join limit remains. For
    // example, with a 30-second limit it stops once less than 30000 ms are left. Past endMillis it
    // refetches; otherwise it checks again in 1 second, and it stops while the app is paused.
    if (userRedpaper == null || getRemainingMillis(userRedpaper.getRedpaper()) >= userRedpaper.getRedpaper()
        .getJoinLimitSeconds() * 1000L) {
      if (currentMillis > endMillis) {
        refreshAfterStart();
      } else {
        if (!ConfigSingleton.getInstance().isPaused()) {
          moneyText.postDelayed(new TryGrabRunnable(this, timeMillis, currentMillis, endMillis), 1000);
        }
      }
    }
  }

  /**
   * 重新获取流量信息
   */
  public void refreshAfterStart() {
    // Uses a separate task class from loadRedpaper for the same vrid, so the result after the
    // start can be handled on its own.
    GetVirtualRedpaperTask task = new RefreshRedpaperTask(this, this);
    ((MTGetVirtualRedpaperParams) task.getParams()).setVrid(redpaperId);
    task.executeParallel();
  }

  @Override
  protected void onDestroy() {
    // Both handlers are cleared so no countdown or poll tick runs on a destroyed activity.
    countdownHandler.removeCallbacks(countdownTask);
    pollHandler.removeCallbacks(pollTask);
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // Only a successful login from the popup login reloads the round, since join state depends on
    // the account.
    if (requestCode == PopupLoginLauncher.REQUEST_LOGIN) {
      if (resultCode == RESULT_OK) {
        loadRedpaper();
      }
    }

    super.onActivityResult(requestCode, resultCode, data);
  }


  /**
   * 点击开抢事件,跳转对应页面(余额详情或开抢页面)
   */
  public void onJoinClick(View v) {
    // With no data loaded, a click only triggers a reload.
    if (userRedpaper == null || userRedpaper.getRedpaper() == null) {
      loadRedpaper();
      return;
    }

    // 已开抢
    if (getRemainingMillis(userRedpaper.getRedpaper()) <= 0) {

      // 已抢到
      if (userRedpaper.getIsGrabbed()) {
        // An already grabbed or finished round goes straight to the result, with no new money and
        // not as a pre-redpaper.
        onJoinResult(redpaperId, 0, false);
      } else {
        // A round still in status 0 opens the grab dialog; a finished round goes to the result
        // screen.
        if (userRedpaper.getRedpaper().getVrstatus() == 0) {
          // 弹出开抢对话框
          GrabPopups.showOpenGrabDialog(this, redpaperId, joinType, new GrabListener(this));
        } else {
          onJoinResult(redpaperId, 0, false);
        }
      }
    } else {
      // 还未开抢
      if (userRedpaper.getHasJoin()) {
        showMessage("开抢时间未到，请亲耐心等待哦~~");
        trackEvent("未开抢");
      } else {
        showJoinDialog(this);
      }
    }
  }


  public void joinRedpaper() {
    // Join request for the current vrid; the response is handled inside the task.
    JoinVirtualRedpaperTask task = new JoinRedpaperTask(this, this);
    ((JoinVirtualRedpaperParams) task.getParams()).setVrid(redpaperId);
    task.executeParallel();
  }

  public void onNextPollClick(View view) {
    // A vrid of 0 is treated as no next or previous round, so the click does nothing.
    if (nextRedpaper != null && nextRedpaper.getVrid() != 0) {
      showNextPoll(nextRedpaper, true);
    }
  }

  public void onPrePollClick(View view) {
    if (prePollRedpaper != null && prePollRedpaper.getVrid() != 0) {
      showPrePoll(prePollRedpaper, true);
    }
  }

  //参与流量池弹出对话框
  public void showJoinDialog(MartianActivity activity) {

    // The price text is set only when joinMoney > 0. The VIP upsell line becomes visible only for
    // a non-VIP user when the two prices differ.
    LayoutInflater inflater = activity.getLayoutInflater();
    View view = inflater.inflate(R.layout.join_poll_dialog, null);
    View shareButton = view.findViewById(R.id.bn_share);
    TextView vipJoinMoneyText = (TextView) view.findViewById(R.id.vip_join_money);
    if (userRedpaper != null
        && userRedpaper.getRedpaper() != null
        && userRedpaper.getRedpaper().getJoinMoney() > 0) {
      TextView  joinMoneyText = (TextView) view.findViewById(R.id.join_money);
      AccountManager manager = AccountManager.getInstance();
      if (manager != null && manager.getRPAccount() != null && manager.getRPAccount().getIsVip() > 0) {
        // 若VIP，统一显示VIP费用
        joinMoneyText.setText(Html.fromHtml("需支付 <font color=\"#ff0000\">"
            + AmountFormat.formatMoney(userRedpaper.getRedpaper().getVipJoinMoney()) + "</font> 元"));
      } else {
        // 显示参与流量池所需红包
        if (userRedpaper.getRedpaper().getJoinMoney() == userRedpaper.getRedpaper().getVipJoinMoney()) {
          joinMoneyText.setText(Html.fromHtml("需支付 <font color=\"#ff0000\">"
                  + AmountFormat.formatMoney(userRedpaper.getRedpaper().getVipJoinMoney()) + "</font> 元"));
        } else {
          // 若普通用户，显示普通用户跟VIP的费用
          vipJoinMoneyText.setVisibility(View.VISIBLE);
          vipJoinMoneyText.setText(Html.fromHtml("VIP仅需" + AmountFormat.formatMoney(userRedpaper.getRedpaper().getVipJoinMoney())+ "元 "
                  + "<font color=\"#0099ff\">点击开通>></font>"));
          joinMoneyText.setText(Html.fromHtml("需支付 <font color=\"#ff0000\">"
                  + AmountFormat.formatMoney(userRedpaper.getRedpaper().getJoinMoney()) + "</font> 元"));
        }
      }
    }
    // The listeners are attached after show() and are given the dialog instance they belong to.
    MartianDialog dialog = DialogBuilder.with(activity).setView(view).show();
    shareButton.setOnClickListener(new ShareClickListener(this, dialog));
    vipJoinMoneyText.setOnClickListener(new VipOpenClickListener(this, dialog));
  }

  //创建充值订单－＞ 获取签名 -> 支付
  protected void createRechargeOrder(final String money) {
    // The money string is in yuan and becomes total_fee in cents, so "1.5" gives 150.
    // Float.parseFloat throws NumberFormatException on text that is not a number.
    RechargeOrderTask rechargeTask = new CreateRechargeOrderTask(this, this);
    ((CreateAlihbRechargeOrderParams) rechargeTask.getParams()).setContent("参与流量池充值");
    ((CreateAlihbRechargeOrderParams) rechargeTask.getParams()).setOrder_type(0);
    ((CreateAlihbRechargeOrderParams) rechargeTask.getParams())
        .setSubject(getResources().getString(R.string.app_name) + "余额充值"
            + RedpaperTexts.getSubjectSuffix(this));
    ((CreateAlihbRechargeOrderParams) rechargeTask.getParams()).setTotal_fee(
        (int) (Float.parseFloat(money) * 100));
    rechargeTask.executeParallel();
  }

  /**
   * 请求签名
   */
  public void requestSignedRecharge(RPRechargeOrder order) {
    // The order id from the created order is sent with payment_type 2; GetSignInfoTask also keeps
    // the order itself.
    GetSignRechargeMoneyInfoTask getSignTask = new GetSignInfoTask(this, this, order);
    ((GetSignRechargeMoneyInfoParams) getSignTask.getParams()).setOrder_id(order.getOrder_id());
    ((GetSignRechargeMoneyInfoParams) getSignTask.getParams()).setPayment_type(2);
    getSignTask.executeParallel();
  }

  /**
   * alipay sdk支付
   */
  public void payWithAlipay(String productName, String body, String signInfo) {
    // Empty sign info stops before the SDK call and shows an order-creation failure.
    if (TextUtils.isEmpty(signInfo)) {
      showMessage("创建订单失败");
      return;
    }

    AlipayClient.pay(this, productName, body, signInfo, new PayCallback(this));
  }


  public void loadRedpaperList() {
    // Loads a list of rounds through its own task.
    new LoadRedpaperListTask(this,this).executeParallel();
  }

  public void trackEvent(String label) {
    // Reports the label through TaskEventReporter, for example "未开抢" when a joined user taps
    // before the start.
    TaskEventReporter.reportEvent(this, label);
  }

  public void onBackClick(View v) {
    finish();
  }

  //分享弹出对话框
  public void showShareDialog(MartianActivity activity) {

    LayoutInflater inflater = activity.getLayoutInflater();
    View view = inflater.inflate(R.layout.poll_share_dialog, null);
    View shareButton = view.findViewById(R.id.bn_share);
    MartianDialog dialog = DialogBuilder.with(activity).setView(view).show();
    // The share button gets a listener bound to this dialog, as in the join dialog.
    shareButton.setOnClickListener(new ShareDialogClickListener(this, dialog));
  }

  /**
   * Hooks for subclasses. onJoinClick calls onJoinResult with money 0 and isPreRedpaper false for
   * grabbed or finished rounds.
   */
  public abstract void onPollReady();

  public abstract void onJoinResult(long vrid, int money, boolean isPreRedpaper);

  public abstract void onPollOpened(long vrid, boolean isPreRedpaper);

  /**
   * The implementation receives a PollCallback to report when the share image work is done.
   */
  public abstract void onShareImageReady(View view, Bitmap bitmap,
      VirtualRedpaper redpaper, RedpaperPollActivity.PollCallback callback);

  public abstract void showNextPoll(VirtualRedpaper pollRedpaper,
      boolean isPreRedpaper);

  public abstract void onPollFinished();

  public abstract void showPrePoll(VirtualRedpaper pollRedpaper,
      boolean isPreRedpaper);

  /**
   * Single-method completion callback passed to onShareImageReady.
   */
  public interface PollCallback {
    void onComplete();
  }

}
