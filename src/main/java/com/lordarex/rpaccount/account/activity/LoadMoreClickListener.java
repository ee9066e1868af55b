/*
 * Footer click handler that asks RedpaperUsersActivity to request the next page of users, which
 * also switches the footer text to a loading message.
 */
package com.lordarex.rpaccount.account.activity;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

  final RedpaperUsersActivity activity;

  LoadMoreClickListener(RedpaperUsersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.loadNextPage();
  }

}
