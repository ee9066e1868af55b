/*
 * Receives the AccountManager login outcome started by PopupLoginClickListener and drives that
 * listener's progress bar and status text. Success hands the account to onLoggedIn, sets RESULT_OK
 * and closes the activity. An error also closes it, without setting a result. Cancelling keeps it
 * open so the user can tap again.
 */
package com.lordarex.rpaccount.account.activity;

import android.app.Activity;
import android.view.View;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.UserAccount;

class PopupLoginCallback implements AccountManager.LoginListener {

  final PopupLoginClickListener parent;

  PopupLoginCallback(PopupLoginClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onLoginSuccess(UserAccount account) {
    // The account is registered with the activity before the result is set and the activity
    // finishes.
    parent.activity.onLoggedIn(account, parent.loginManager);
    parent.progressBar.setVisibility(View.GONE);
    parent.statusView.setText("登录成功");
    parent.activity.setResult(Activity.RESULT_OK);
    parent.activity.showMessage("登录成功");
    parent.activity.finish();
  }

  @Override
  public void onLoginError(RequestError error) {
    // Unlike success, no result is set here, so the caller gets the activity's default result.
    parent.progressBar.setVisibility(View.GONE);
    parent.statusView.setText("登录失败");
    parent.activity.showMessage("登录失败，请重试");
    parent.activity.finish();
  }

  @Override
  public void onLoginCancelled() {
    // The activity stays open, and the status returns to the login prompt for another attempt.
    parent.progressBar.setVisibility(View.GONE);
    parent.statusView.setText("请登录");
    parent.activity.showMessage("登录取消");
  }

  @Override
  public void onLoading(boolean isLoading) {
    // Makes the progress bar visible whatever isLoading holds. The other three callbacks hide it
    // again.
    parent.progressBar.setVisibility(View.VISIBLE);
    parent.statusView.setText("登录中...");
  }
}
