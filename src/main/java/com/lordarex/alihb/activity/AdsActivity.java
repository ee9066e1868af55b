/*
 * Shows the user's coin count and a VIP button labelled with the configured vipCoins value; the
 * button is hidden for VIP users. Coins come from the cached account when there is one. Otherwise,
 * if the user is logged in, loadAccount fetches them with CoinsSyncCallback, and the same happens
 * on refresh clicks and on account changes. Action bar items open contact and tip handlers. Umeng
 * session tracking follows resume and pause.
 */
package com.lordarex.alihb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lordarex.alihb.R;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.fragment.AccountFragment;
import com.umeng.analytics.MobclickAgent;

public class AdsActivity extends MartianActivity implements AccountFragment.AccountListener {

    TextView coinsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        setHomeBackEnabled(true);
        View actionBar = findViewById(R.id.action_bar);
        TextView titleText = (TextView) actionBar.findViewById(R.id.tv_reading_title);
        titleText.setText("");
        TextView contactQQText = (TextView) actionBar.findViewById(R.id.tv_complain);
        contactQQText.setText("");
        contactQQText.setOnClickListener(new ContactQqClickListener(this));
        TextView tipText = (TextView) actionBar.findViewById(R.id.tv_help);
        tipText.setText("");
        tipText.setOnClickListener(new TipClickListener(this));
        coinsView = (TextView) findViewById(R.id.ads_value);
        Button vipButton = (Button) findViewById(R.id.ads_btn);
        vipButton.setText("" + WXConfigSingleton.getInstance().configManager.getConfig().vipCoins);
        if (WXConfigSingleton.getInstance().isVip()) {
            vipButton.setVisibility(View.GONE);
        }
        // Three cases: with a cached account the coins show at once; when logged in with nothing
        // cached a fetch starts; with no manager or no login the coins view keeps its layout text.
        if (WXConfigSingleton.getInstance().accountManager != null
                && WXConfigSingleton.getInstance().accountManager.getRPAccount() != null) {
            coinsView.setText("" + WXConfigSingleton.getInstance().accountManager.getRPAccount().getCoins());
        } else if (WXConfigSingleton.getInstance().accountManager != null
                && WXConfigSingleton.getInstance().accountManager.isLoggedIn()) {
            loadAccount();
        }
        vipButton.setOnClickListener(new VipEnableClickListener(this));
    }

    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onAccountChanged() {
        // Reloads only when logged in; after a logout the shown coin count stays as it was.
        if (WXConfigSingleton.getInstance().accountManager.isLoggedIn()) {
            loadAccount();
        }
    }

    public void onBackClick(View view) {
        finish();
    }

    public void onAccountRefreshClick(View view) {
        loadAccount();
    }

    /**
     * Each call starts a new task, so repeated refresh clicks can run overlapping syncs.
     */
    public void loadAccount() {
        new CoinsSyncCallback(this, this).executeParallel();
    }

}
