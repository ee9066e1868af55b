/*
 * Handles the request that submits profile edits from AccountDetailActivity. A progress dialog
 * shows while the request runs. On success the returned UserAccount replaces the manager's copy, a
 * success message shows and the screen closes. On failure only an error message shows, and the
 * screen stays open with its edits.
 */
package com.lordarex.alihb.activity;

import android.app.Activity;

import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.task.DataCallback;
import com.lordarex.rpaccount.account.UserAccount;

class AccountSaveCallback implements DataCallback<UserAccount> {
  final AccountDetailActivity activity;

  AccountSaveCallback(AccountDetailActivity a) {
    activity = a;
  }

  @Override
  public void onLoading(boolean isLoading) {
    activity.showLoadingDialog(isLoading, "信息提交中...");
  }

  @Override
  public boolean onPreDataRecieved(UserAccount account) {
    return false;
  }

  /**
   * Reached through onDataReceived. The account is stored before the activity is finished.
   */
  public void onAccountSaved(UserAccount account) {
    WXConfigSingleton.getInstance().accountManager.setUserAccount(account);
    activity.showMessage("信息修改成功！");
    // Clears the modified flag before finishing. RESULT_OK tells the caller the profile changed.
    activity.modified = false;
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  @Override
  public void onDataReceived(UserAccount item) {
    onAccountSaved(item);
  }

  @Override
  public void onResultError(RequestError error) {
    // The modified flag is left set, so the edits are still marked unsaved.
    activity.showMessage("信息修改失败！");
  }
}
