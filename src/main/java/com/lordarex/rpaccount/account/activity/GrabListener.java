package com.lordarex.rpaccount.account.activity;

import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.grab.GrabPopups;
import com.lordarex.rpaccount.account.response.RPGrabUser;

/**
 * The pool's grab dialog: a share won opens the grabbed detail, an earlier grab the results, a
 * round that is over shows as over, and the results link opens everyone's grabs.
 */
class GrabListener implements GrabPopups.GrabListener {
  final RedpaperPollActivity activity;

  GrabListener(RedpaperPollActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGrabbed(RPGrabUser grabUser) {
    if (grabUser == null) {
      return;
    }
    if (activity.userRedpaper != null) {
      activity.userRedpaper.setIsGrabbed(true);
      activity.userRedpaper.setGrabUser(grabUser);
      activity.showRedpaper(activity.userRedpaper);
    }
    AccountManager accountManager = AccountManager.getInstance();
    if (accountManager.getRPAccount() != null) {
      accountManager.getRPAccount().setMoney(accountManager.getRPAccount().getMoney() + grabUser.getMoney());
    }
    activity.onJoinResult(activity.redpaperId, grabUser.getMoney(), activity.isPreRedpaper);
  }

  /**
   * true: grabbed before (code 1003); false: the round is over (code 1001).
   */
  @Override
  public void onGrabRefused(boolean grabbedBefore) {
    if (grabbedBefore) {
      if (activity.userRedpaper != null) {
        activity.userRedpaper.setIsGrabbed(true);
      }
      activity.onJoinResult(activity.redpaperId, 0, activity.isPreRedpaper);
    } else if (activity.userRedpaper != null && activity.userRedpaper.getRedpaper() != null) {
      activity.userRedpaper.getRedpaper().setVrstatus(1);
      activity.showRedpaper(activity.userRedpaper);
    }
  }

  @Override
  public void onDismissed() {
    activity.onPollOpened(activity.redpaperId, activity.isPreRedpaper);
  }
}
