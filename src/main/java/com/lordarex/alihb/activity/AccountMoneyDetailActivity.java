/*
 * Shows the account balance and a paged list of withdraw orders, and runs the Alipay recharge
 * flow. Each resume starts an account load and a withdraw-order page load as parallel tasks. This
 * class only reads account and reachedEnd and only resets page and withdrawAdapter, so their other
 * updates come from outside it. Recharge passes data along in stages: an amount string to
 * createRechargeOrder, a created order whose id goes to requestSignOrder, then sign info to
 * payWithAlipay. An OK result from the withdraw or login screen clears the paging state, and the
 * next onResume reloads.
 */
package com.lordarex.alihb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lordarex.alihb.R;
import com.lordarex.alihb.activity.virtual.WithdrawOrderListActivity;
import com.lordarex.alipay.AlipayClient;
import com.lordarex.apptask.promo.PaymentDialogs;
import com.lordarex.apptask.promo.TaskEventReporter;
import com.lordarex.rpaccount.account.RedpaperTexts;
import com.lordarex.rpaccount.account.adapter.WithdrawOrderAdapter;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.grab.PopupLoginLauncher;
import com.lordarex.rpaccount.account.request.auth.CreateAlihbRechargeOrderParams;
import com.lordarex.rpaccount.account.request.auth.GetSignRechargeMoneyInfoParams;
import com.lordarex.rpaccount.account.request.auth.MTGetWithdrawOrdersParams;
import com.lordarex.rpaccount.account.response.RPAccount;
import com.lordarex.rpaccount.account.response.RPRechargeOrder;
import com.lordarex.rpaccount.account.task.auth.GetSignRechargeMoneyInfoTask;
import com.lordarex.rpaccount.account.task.auth.GetWithdrawOrdersTask;
import com.lordarex.rpaccount.account.task.auth.RechargeOrderTask;
import com.lordarex.rpaccount.account.ui.MyListView;

public class AccountMoneyDetailActivity extends BaseStatsActivity {

	private TextView moneyText;
    private TextView footerText;
	MyListView orderListView;
	/**
	 * Null means no order page has been shown since the last reset; onLoadComplete combines this
	 * with reachedEnd to choose the empty-history footer text.
	 */
	WithdrawOrderAdapter withdrawAdapter;

    /**
     * Null until set from outside this class; updateAccountInfo and onWithdrawClick skip the
     * balance while it is null.
     */
    RPAccount account;
    /**
     * Page index sent with each withdraw-order request; this class only resets it to zero, after
     * withdraw or login returns OK.
     */
    int page = 0;
    /**
     * True once no further pages remain; onLoadComplete uses it to decide the footer text.
     */
    boolean reachedEnd = false;

    private final String rechargeSuccessText = "充值成功, 开心萌萌哒~@^_^@~";
	private final String rechargeSubject = "";
	private final String rechargeFailText = "哎妈呀, 充值出错了 >_<¦¦¦, 客官再试一次呗~";
	private final String rechargeRemark = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_detail);
		setHomeBackEnabled(true);
		setupActionBar();
		
		moneyText = (TextView) findViewById(R.id.my_money);
		orderListView = (MyListView) findViewById(R.id.orderListView);
        // Footer row under the order list; tapping it goes to LoadMoreClickListener to fetch the
        // next page.
        View footerView = getLayoutInflater().inflate(R.layout.list_footer_view, null);
        footerText = (TextView) footerView.findViewById(R.id.tv_footer_text);
        orderListView.addFooterView(footerView);
        footerView.setOnClickListener(new LoadMoreClickListener(this));
		
	}

	@Override
	protected void onResume(){
        super.onResume();
		// onActivityResult runs before onResume on return, so a reset made there is picked up by
		// this refresh.
		refreshData();
	}
	
	public void resetOrderList(){
        // Requests the current page again and blanks the footer until onLoadComplete sets its
        // text.
        loadWithdrawOrders();
        footerText.setText("");
    }

	public void refreshData() {
		// The account and order tasks run in parallel, so either one may finish first.
		new AccountMoneyLoadCallback(this, this).executeParallel();
		loadWithdrawOrders();
	}

	public void updateAccountInfo(){
		if(account != null){
			moneyText.setText(
						AmountFormat.formatTenths(account.getMoney()));
		}
	}
	
	public void onWithdrawClick(View v) {
        Bundle bundle = new Bundle();
        if (account != null) {
            // Without a loaded account the bundle carries no MY_MONEY entry.
            bundle.putInt("MY_MONEY", account.getMoney());
        }
        // Request code 20001 is matched in onActivityResult.
        startActivityForResult(AccountMoneyFareWithdrawActivity.class, bundle, 20001);
	}
	
	public void onRechargeClick(View v){
		PaymentDialogs.showAlipayAmountDialog(this, rechargeRemark,
					new PaymentStatusListener(this));
	}


	public void logAlipayMoney(final String rechargeMoney){
		TaskEventReporter.trackClick(this, "alipay - money" + rechargeMoney);
	}

	/**
	 * Builds the recharge-order request from the typed amount. total_fee is the amount times 100,
	 * truncated by the int cast, so "12.5" becomes 1250. A non-numeric string makes
	 * Float.parseFloat throw before any request is sent.
	 */
	protected void createRechargeOrder(final String rechargeMoney) {
		final RechargeOrderTask task = new RechargeOrderCallback(this, this);
		((CreateAlihbRechargeOrderParams) task.getParams()).setContent(rechargeRemark);
		((CreateAlihbRechargeOrderParams) task.getParams()).setOrder_type(0);
		((CreateAlihbRechargeOrderParams) task.getParams()).setSubject(getResources().getString(R.string.app_name)
				+ rechargeSubject + RedpaperTexts.getSubjectSuffix(this));
		((CreateAlihbRechargeOrderParams) task.getParams())
				.setTotal_fee((int) (100 * Float.parseFloat(rechargeMoney)));
		task.executeParallel();
	}

	/**
	 * Sends the created order's id with a fixed payment type for signing, and the order is handed
	 * to SignOrderCallback as well.
	 */
	public void requestSignOrder(final RPRechargeOrder order) {
		final GetSignRechargeMoneyInfoTask task = new SignOrderCallback(
				this, this, order);
		((GetSignRechargeMoneyInfoParams) task.getParams()).setOrder_id(order.getOrder_id());
		((GetSignRechargeMoneyInfoParams) task.getParams()).setPayment_type(2);
		task.executeParallel();
	}

	public void payWithAlipay(final String productName,
			final String body, final String signInfo) {
		// Null or empty sign info only shows a message, and AlipayClient is never called;
		// otherwise the pay result comes back to PayResultListener.
		if (TextUtils.isEmpty(signInfo)) {
			showMessage("");
		} else {
			AlipayClient.pay(this, productName, body,
					signInfo, new PayResultListener(this));
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A finished withdraw (request 20001) and a successful login are handled the same way:
        // paging is cleared and RESULT_OK is reported to the activity that started this one.
        if (requestCode == 20001 && resultCode == Activity.RESULT_OK) {
            page = 0;
            reachedEnd = false;
            // Dropping the adapter makes onLoadComplete treat the next load as the first page.
            withdrawAdapter = null;
            setResult(Activity.RESULT_OK);
        } else if (requestCode == PopupLoginLauncher.REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            page = 0;
            reachedEnd = false;
            withdrawAdapter = null;
            setResult(Activity.RESULT_OK);
        }

        // Every result reaches the superclass, including the two handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status = false;

        int id = item.getItemId();
        if ( id == R.id.action_detail ) {

            openActivity(AccountMoneyDetailListActivity.class);

            status = true;
        } else {
            status = super.onOptionsItemSelected(item);
        }

        return status;
    }

    /**
     * Loads one page at the current page index; WithdrawOrderPageCallback handles the result.
     */
    public void loadWithdrawOrders() {
        GetWithdrawOrdersTask task = new WithdrawOrderPageCallback(this, this);
        ((MTGetWithdrawOrdersParams) task.getParams()).setPage(page);
        task.executeParallel();
    }

    /**
     * Blank footer once reachedEnd, a load-more prompt otherwise. If the end is reached and no
     * adapter was ever created, a third message replaces the blank.
     */
    final void onLoadComplete() {
        if (reachedEnd) {
            footerText.setText("");
        } else {
            footerText.setText("点击加载更多");
        }
        if (reachedEnd && withdrawAdapter == null) {
            footerText.setText("您还没有提过现");
        }
    }

    public void onWithdrawListClick(View view) {
        openActivity(WithdrawOrderListActivity.class);
    }
}
