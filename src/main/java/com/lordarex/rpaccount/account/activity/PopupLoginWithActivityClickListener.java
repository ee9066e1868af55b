/*
 * Click handler that starts an AccountManager login with a PopupLoginWithActivityCallback. It
 * keeps the activity, manager and status widgets that the callback reads through its parent field.
 */
package com.lordarex.rpaccount.account.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordarex.rpaccount.account.AccountManager;

class PopupLoginWithActivityClickListener implements View.OnClickListener {

  final PopupLoginActivity activity;
  final AccountManager loginManager;
  final ProgressBar progressBar;
  final TextView statusView;

  PopupLoginWithActivityClickListener(PopupLoginActivity activity, AccountManager loginManager,
      ProgressBar progressBar, TextView statusView) {
    this.activity = activity;
    this.loginManager = loginManager;
    this.progressBar = progressBar;
    this.statusView = statusView;
  }


  @Override
  public void onClick(View v) {
    // A null manager makes the click a no-op.
    if (loginManager != null) {
      loginManager.login(new PopupLoginWithActivityCallback(this));
    }
  }

}
