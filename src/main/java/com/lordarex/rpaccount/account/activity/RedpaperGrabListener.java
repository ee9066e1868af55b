/*
 * Receives the outcome of the grab dialog and writes it back into the detail screen's cached
 * redpaper and status. It then redraws through showRedpaper and reports results through
 * onGrabResult; closing the dialog opens the redpaper page.
 */
package com.lordarex.rpaccount.account.activity;

import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.grab.GrabPopups;
import com.lordarex.rpaccount.account.response.RPGrabUser;

class RedpaperGrabListener implements GrabPopups.GrabListener {
  final RedpaperDetailActivity activity;

  RedpaperGrabListener(RedpaperDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGrabbed(RPGrabUser grabUser) {
    if (activity.userRedpaper != null && grabUser != null) {
      activity.userRedpaper.setIsGrabbed(true);
      activity.userRedpaper.setGrabUser(grabUser);
      activity.showRedpaper(activity.userRedpaper);
    }
    // The cached account balance is raised locally, for example 120 plus a grab of 30 gives 150,
    // with no further request; this runs even when userRedpaper is null.
    if (grabUser != null) {
      AccountManager accountManager = AccountManager.getInstance();
      if (accountManager != null && accountManager.getRPAccount() != null) {
        accountManager.getRPAccount().setMoney(accountManager.getRPAccount().getMoney() + grabUser.getMoney());
      }
      activity.onGrabResult(activity.vrid, grabUser.getMoney());
    }
  }

  @Override
  public void onGrabRefused(boolean grabbedBefore) {
    // A grab made earlier shows the results with 0 money. Otherwise the round is over (status 1),
    // so the overlay and the late text show.
    if (grabbedBefore) {
      if (activity.userRedpaper != null) {
        activity.userRedpaper.setIsGrabbed(true);
      }
      // If userRedpaper is null here, showRedpaper shows the missing-redpaper message and finishes
      // the screen.
      activity.showRedpaper(activity.userRedpaper);
      activity.onGrabResult(activity.vrid, 0);
    } else {
      activity.redpaperStatus = 1;
      if (activity.userRedpaper != null && activity.userRedpaper.getRedpaper() != null) {
        activity.userRedpaper.getRedpaper().setVrstatus(1);
      }
      activity.showRedpaper(activity.userRedpaper);
    }
  }

  @Override
  public void onDismissed() {
    activity.openRedpaper(activity.vrid);
  }
}
