/*
 * Click handler that starts an AccountManager login. It holds the activity, manager, progress bar
 * and status view, which PopupLoginCallback reads through its parent reference.
 */
package com.lordarex.rpaccount.account.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordarex.rpaccount.account.AccountManager;

class PopupLoginClickListener implements View.OnClickListener {

  final PopupLoginActivity activity;
  final AccountManager loginManager;
  final ProgressBar progressBar;
  final TextView statusView;

  PopupLoginClickListener(PopupLoginActivity activity, AccountManager loginManager,
      ProgressBar progressBar, TextView statusView) {
    this.activity = activity;
    this.loginManager = loginManager;
    this.progressBar = progressBar;
    this.statusView = statusView;
  }


  @Override
  public void onClick(View v) {
    // With a null manager the click is ignored and no status change occurs.
    if (loginManager != null) {
      // Each click passes a fresh callback bound to this listener.
      loginManager.login(new PopupLoginCallback(this));
    }
  }
}
