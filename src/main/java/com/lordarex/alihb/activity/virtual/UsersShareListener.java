package com.lordarex.alihb.activity.virtual;

import com.lordarex.apptask.promo.PromoHelper;

class UsersShareListener implements PromoHelper.OnActionListener {

  final WXVirtualRedpaperUsersListActivity activity;

  UsersShareListener(WXVirtualRedpaperUsersListActivity av) {
    this.activity = av;
  }

  /**
   * Nothing happens after the share action.
   */
  @Override
  public void onAction() {
  }

}
