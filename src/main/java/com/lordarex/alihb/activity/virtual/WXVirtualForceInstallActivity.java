/*
 * Hooks ForceInstallRedpaperActivity's detail step to DownloadHelper.openRedpaperDetail, the same
 * call the force-share screen makes once a share succeeds.
 */
package com.lordarex.alihb.activity.virtual;

import com.lordarex.alihb.ui.DownloadHelper;
import com.lordarex.rpaccount.account.activity.ForceInstallRedpaperActivity;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;

public class WXVirtualForceInstallActivity extends ForceInstallRedpaperActivity {

  @Override
  protected void openRedpaperDetail(VirtualRedpaper virtualRedpaper) {
    DownloadHelper.openRedpaperDetail(this, virtualRedpaper);
  }
}
