/*
 * VIP settings screen. A switch shows the VIP notification setting and changes it through
 * VipSettingCheckListener, a label shows the VIP deadline formatted by DateUtils, and a counter
 * shows the coins held in CoinStore. The coin count is read again on each resume, so a count
 * changed while another screen, such as AdsActivity, was on top shows on return.
 */
package com.lordarex.alihb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordarex.alihb.R;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.alihb.ui.WXSwitchButton;
import com.lordarex.apptask.CoinStore;
import com.lordarex.libmars.utils.DateUtils;
import com.lordarex.libtps.StatEvents;
import com.umeng.analytics.MobclickAgent;

public class VipSettingActivity extends BaseStatsActivity {
    private TextView coinsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_setting);
        setupActionBar();
        WXSwitchButton button = (WXSwitchButton) findViewById(R.id.sb_notification);
        // The switch state is set before its listener is attached, so the initial value triggers
        // no change callback.
        button.setChecked(WXConfigSingleton.getInstance().isVipNotificationEnabled());
        button.setOnCheckedChangeListener(new VipSettingCheckListener(this));
        TextView vipDeadline = (TextView) findViewById(R.id.tv_vip_deadline);
        vipDeadline.setText(DateUtils.formatDate(WXConfigSingleton.getInstance().getVipDeadline(this)));
        coinsText = (TextView) findViewById(R.id.rp_coins);
        coinsText.setText("" + CoinStore.getCoins(this));
    }

    @Override
    public void onResume(){
        super.onResume();
        coinsText.setText("" + CoinStore.getCoins(this));
        MobclickAgent.onResume(this);
    }

    public void onGetCoinsClick(View view) {
        openActivity(AdsActivity.class);
        StatEvents.logGetCoinsClick(this, "");
    }
}
