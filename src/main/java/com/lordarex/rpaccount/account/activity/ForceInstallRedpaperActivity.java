package com.lordarex.rpaccount.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordarex.accountlib.res.R;
import com.lordarex.apptask.promo.AppTaskDownloads;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;

/**
 * Asks the user to install the sponsor's app before a company redpaper opens. Each return to the
 * screen checks the package; once it is installed the redpaper's detail opens and this screen
 * closes.
 */
public abstract class ForceInstallRedpaperActivity extends MartianActivity {
  private VirtualRedpaper virtualRedpaper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_force_install);
    virtualRedpaper = RedpaperDetailActivity.fromBundle(getIntent().getExtras());
    ((TextView) findViewById(R.id.action_bar).findViewById(R.id.tv_reading_title)).setText("企业流量");
    ((TextView) findViewById(R.id.tv_install_title)).setText(virtualRedpaper.getTitle());
    ((TextView) findViewById(R.id.tv_install_desc)).setText(virtualRedpaper.getVrdesc());
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (AppTaskDownloads.isInstalled(this, virtualRedpaper.getPackageName())) {
      openRedpaperDetail(virtualRedpaper);
      finish();
    }
  }

  public void onInstallClick(View v) {
    AppTaskDownloads.confirmDownload(this, virtualRedpaper.getDownloadUrl());
  }

  public void onBackClick(View v) {
    finish();
  }

  protected abstract void openRedpaperDetail(VirtualRedpaper virtualRedpaper);
}
