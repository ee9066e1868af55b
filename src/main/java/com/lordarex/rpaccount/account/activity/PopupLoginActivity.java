package com.lordarex.rpaccount.account.activity;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.R;
import com.lordarex.rpaccount.account.UserAccount;

/**
 * The login popup: WeChat login, then the code is registered with the server. A successful login
 * returns RESULT_OK to the screen that opened it (PopupLoginLauncher).
 */
public class PopupLoginActivity extends MartianActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_login);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.pb_login);
        TextView statusView = (TextView) findViewById(R.id.tv_login_status);
        findViewById(R.id.bt_login).setOnClickListener(
                new PopupLoginClickListener(this, AccountManager.getInstance(), progressBar, statusView));
    }

    public void onLoggedIn(UserAccount account, AccountManager manager) {
        manager.setUserAccount(account);
    }
}
