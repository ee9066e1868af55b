package com.lordarex.rpaccount.account.activity;

import android.view.View;

import com.lordarex.rpaccount.account.grab.GrabPopups;

/**
 * Detail of a guess redpaper. The grab is the guess; once the round is over or the user has
 * already guessed, a tap shows the result dialog, whose link leads to everyone's results.
 */
public abstract class GuessRedpaperDetailActivity extends RedpaperDetailActivity {

  protected abstract String getShareLink();

  public abstract void onRedpaperShareClick(View v);

  public abstract boolean isVip();

  public abstract void onVipOpenClick();

  @Override
  public Boolean checkGrabAllowed(int redpaperType) {
    if (!(redpaperType == 1 || redpaperType == 4) || isVip()) {
      return false;
    }
    showMessage("开通VIP才能抢哦~");
    onVipOpenClick();
    return true;
  }

  @Override
  public boolean isStarted() {
    return true;
  }

  @Override
  public void showSharePopupWindow(View rootView) {
    onRedpaperShareClick(rootView);
  }

  /**
   * Result code 0: already guessed, 1: the round is over.
   */
  @Override
  public void onGrabClick(View view) {
    if (userRedpaper != null && userRedpaper.getRedpaper() != null
        && getRemainingTime(userRedpaper.getRedpaper()) <= 0
        && (userRedpaper.getIsGrabbed() || userRedpaper.getRedpaper().getVrstatus() != 0)) {
      GrabPopups.showGrabResultDialog(this, userRedpaper.getIsGrabbed() ? 0 : 1,
          new RedpaperGrabListener(this));
    } else {
      super.onGrabClick(view);
    }
  }
}
