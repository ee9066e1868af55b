/*
 * Shows the account center and keeps it in step with the shared account manager. onCreate binds
 * the views and click entries, and starts an AccountLoadCallback task only when the manager
 * reports a login. Each onResume calls refreshAccountInfo, which redraws every field from the
 * manager. A login popup that returns with REQUEST_LOGIN and RESULT_OK leads to checkLogin with an
 * AccountLoginCallback.
 */
package com.lordarex.alihb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordarex.alihb.R;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.libmars.utils.DateUtils;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.UserAccount;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.grab.PopupLoginLauncher;
import com.lordarex.rpaccount.account.response.RPAccount;

/**
 * The account center: who is logged in, the balance, coins and VIP state, and the way to the
 * profile, wallet, coins and VIP settings. Logged out, it offers the login popup.
 */
public class AccountActivity extends BaseStatsActivity {

    /**
     * Assigned in onCreate; refreshAccountInfo, reached from onResume after onCreate, relies on
     * them being bound already.
     */
    private ImageView headerView;
    private TextView nicknameView;
    private TextView vipView;
    private TextView moneyView;
    private TextView coinsView;
    private View loginButton;
    private View detailButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        headerView = (ImageView) findViewById(R.id.iv_account_header);
        nicknameView = (TextView) findViewById(R.id.tv_account_nickname);
        vipView = (TextView) findViewById(R.id.tv_account_vip);
        moneyView = (TextView) findViewById(R.id.tv_account_money);
        coinsView = (TextView) findViewById(R.id.tv_account_coins);
        loginButton = findViewById(R.id.bt_account_login);
        detailButton = findViewById(R.id.bt_account_detail);
        // Visible only while logged out (see refreshAccountInfo), so this popup is offered only
        // then.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup's outcome comes back through onActivityResult under REQUEST_LOGIN.
                PopupLoginLauncher.launch(AccountActivity.this);
            }
        });
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(AccountDetailActivity.class);
            }
        });
        findViewById(R.id.bt_account_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(AccountMoneyDetailActivity.class);
            }
        });
        findViewById(R.id.bt_account_coins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(AdsActivity.class);
            }
        });
        findViewById(R.id.bt_account_vip_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(VipSettingActivity.class);
            }
        });
        // Logged out, no task starts and the screen shows only what onResume draws from the
        // manager.
        if (WXConfigSingleton.getInstance().accountManager.isLoggedIn()) {
            new AccountLoadCallback(this, this).executeParallel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every resume, so the screen shows what the manager holds after a visit to
        // another screen.
        refreshAccountInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login popup leads to the check; a cancelled popup or another request
        // code goes no further than super.
        if (requestCode == PopupLoginLauncher.REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            WXConfigSingleton.getInstance().accountManager.checkLogin(this, new AccountLoginCallback(this));
        }
    }

    public void refreshAccountInfo() {
        AccountManager manager = WXConfigSingleton.getInstance().accountManager;
        UserAccount user = manager.getAccount();
        boolean loggedIn = manager.isLoggedIn();
        // The two buttons are exclusive: login while logged out, detail while logged in.
        loginButton.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        detailButton.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        nicknameView.setText(loggedIn ? user.getNickname() : getString(R.string.not_logged_in));
        // A null URL makes displayImage show placeholder index 1. All three placeholders here are
        // the launcher icon, so loading, empty and failed headers look alike.
        WXConfigSingleton.displayImage(loggedIn ? user.getHeader() : null, headerView,
                new int[] {R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher});
        // Logged out, the RP account stays null, so money and coins both go blank.
        RPAccount account = loggedIn ? manager.getRPAccount() : null;
        moneyView.setText(account == null || account.getMoney() == null ? "" : AmountFormat.formatTenths(account.getMoney()));
        // Concatenation with "" turns the Integer into its decimal text, e.g. 25 becomes "25".
        coinsView.setText(account == null || account.getCoins() == null ? "" : "" + account.getCoins());
        // getVipDeadline returns 0 when there is no RP account or no deadline.
        long deadline = WXConfigSingleton.getInstance().getVipDeadline(this);
        // Shown only when logged in and isVip holds. A deadline above 0 appends its formatted
        // date, 0 gives just "VIP", and the label is blank otherwise.
        vipView.setText(loggedIn && WXConfigSingleton.getInstance().isVip()
                ? (deadline > 0 ? "VIP 至 " + DateUtils.formatDate(deadline) : "VIP") : "");
    }
}
