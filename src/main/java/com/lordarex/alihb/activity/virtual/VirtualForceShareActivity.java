/*
 * Screen that asks the user to share to WeChat before a flow redpaper's detail opens. onCreate
 * reads the redpaper from the intent extras. It finishes at once when the activity is recreated
 * from saved state, or when the start time is missing or not positive. The share button passes the
 * start time in milliseconds to WXConfigSingleton as the share key. onResume asks the same
 * singleton whether a share under that key succeeded; if so, it opens the detail through
 * DownloadHelper and finishes.
 */
package com.lordarex.alihb.activity.virtual;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordarex.alihb.R;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.alihb.ui.DownloadHelper;
import com.lordarex.apptask.promo.DateUtils;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.activity.RedpaperDetailActivity;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;

public class VirtualForceShareActivity extends MartianActivity {
  /**
   * Null until onCreate reaches the intent extras, which is why onResume checks it before reading
   * the start time.
   */
  private VirtualRedpaper virtualRedpaper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_force_share);

    setStatusBarColor(getResources().getColor(R.color.theme_light_red), false);

    // A recreated instance is closed rather than restored; this class writes nothing to the saved
    // bundle.
    if (savedInstanceState != null) {
      finish();
      return;
    }

    TextView title =
        (TextView) findViewById(R.id.action_bar).findViewById(R.id.tv_reading_title);
    title.setText("分享流量猎手");

    virtualRedpaper = RedpaperDetailActivity.fromBundle(getIntent().getExtras());
    if (virtualRedpaper.getStartTime() == null ||
        DateUtils.toMillis(virtualRedpaper.getStartTime()) <= 0) {
      showMessage("无效的流量时间");
      finish();
    }
  }

  public void onWeixinShareClick(View v) {
    WXConfigSingleton.getInstance().shareToWeixin(
        "我在【" + getString(R.string.app_name) + "】抢万M流量，你也快来一起抢吧！！！",
        DateUtils.toMillis(virtualRedpaper.getStartTime()));
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (virtualRedpaper == null || virtualRedpaper.getStartTime() == null) {
      return;
    }
    // The key must match the one passed in onWeixinShareClick, the start time converted to
    // milliseconds.
    if (WXConfigSingleton.getInstance().isShareSucceeded(DateUtils.toMillis(virtualRedpaper.getStartTime()))) {
      DownloadHelper.openRedpaperDetail(this, virtualRedpaper);
      showMessage("分享成功，正在进入流量详情页");
      finish();
    }
  }

  public void onBackClick(View v) {
    finish();
  }
}
