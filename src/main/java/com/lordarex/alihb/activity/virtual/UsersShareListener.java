/*
 * Share callback for the red-paper users list activity; it keeps the activity but takes no action
 * when a share finishes.
 */
package com.lordarex.alihb.activity.virtual;

import com.lordarex.apptask.promo.ShareHelper;

class UsersShareListener implements ShareHelper.ShareCallback {

  final WXVirtualRedpaperUsersListActivity activity;

  UsersShareListener(WXVirtualRedpaperUsersListActivity av) {
    this.activity = av;
  }

  @Override
  public void onShare() {
  }

}
