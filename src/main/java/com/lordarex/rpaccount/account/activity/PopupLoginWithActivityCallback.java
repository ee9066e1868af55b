/*
 * Receives the login outcome started by PopupLoginWithActivityClickListener and updates that
 * listener's progress bar and status text. It behaves like PopupLoginCallback, except that the
 * success message is shown before RESULT_OK is set. Success and error both finish the activity.
 * Cancelling leaves it open for another attempt.
 */
package com.lordarex.rpaccount.account.activity;

import android.app.Activity;
import android.view.View;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.UserAccount;

class PopupLoginWithActivityCallback implements AccountManager.LoginListener {

  final PopupLoginWithActivityClickListener parent;

  PopupLoginWithActivityCallback(PopupLoginWithActivityClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onLoginSuccess(UserAccount account) {
    // The account reaches onLoggedIn before the result is set and the activity finishes.
    parent.activity.onLoggedIn(account, parent.loginManager);
    parent.progressBar.setVisibility(View.GONE);
    parent.statusView.setText("登录成功");
    parent.activity.showMessage("登录成功");
    parent.activity.setResult(Activity.RESULT_OK);
    parent.activity.finish();
  }

  @Override
  public void onLoginError(RequestError error) {
    // No result is set on error, so the caller does not receive RESULT_OK.
    parent.progressBar.setVisibility(View.GONE);
    parent.statusView.setText("登录失败");
    parent.activity.showMessage("登录失败，请重试");
    parent.activity.finish();
  }

  @Override
  public void onLoginCancelled() {
    parent.progressBar.setVisibility(View.GONE);
    parent.statusView.setText("请登录");
    parent.activity.showMessage("登录取消");
  }

  @Override
  public void onLoading(boolean isLoading) {
    // The progress bar is shown regardless of the isLoading value. The other callbacks hide it.
    parent.progressBar.setVisibility(View.VISIBLE);
    parent.statusView.setText("登录中...");
  }

}
