/*
 * Item click handler installed on the users list in onStart. It compares the clicked position with
 * the adapter's row count. Positions at or past the count belong to the footer row added in
 * onCreate; with 10 users, for example, the footer sits at position 10.
 */
package com.lordarex.rpaccount.account.activity;

import android.view.View;
import android.widget.AdapterView;

class UserItemClickListener implements AdapterView.OnItemClickListener {

  final RedpaperUsersActivity activity;

  UserItemClickListener(RedpaperUsersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (position >= activity.usersAdapter.getCount()) {

    }
  }

}
