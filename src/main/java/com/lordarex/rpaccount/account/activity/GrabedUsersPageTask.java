/*
 * Loads one page of grabbers and merges it into RedpaperUsersListActivity's fields. The adapter is
 * created from the first non-empty page and appended to after that, and page advances with each
 * such page. allLoaded is set once a page brings fewer than 10 users. The status line and the
 * footer are refreshed after success, and the footer also after an error.
 */
package com.lordarex.rpaccount.account.activity;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.adapter.GrabUsersAdapter;
import com.lordarex.rpaccount.account.response.RPGrabUser;
import com.lordarex.rpaccount.account.response.RPGrabUserList;

import java.util.List;

/**
 * One page of a round's grabbers for RedpaperUsersListActivity. The page advances only after a
 * non-empty answer, so an error retries the same page.
 */
class GrabedUsersPageTask extends com.lordarex.rpaccount.account.task.auth.GetGrabedUsersTask {
  final RedpaperUsersListActivity activity;

  GrabedUsersPageTask(RedpaperUsersListActivity activity) {
    super(activity);
    this.activity = activity;
  }

  @Override
  public void onDataReceived(Object result) {
    List<RPGrabUser> users = ((RPGrabUserList) result).getRpGrabUsers();
    // A short page is the last one.
    if (users.size() < 10) {
      activity.allLoaded = true;
    }
    if (!users.isEmpty()) {
      // An empty first page leaves the adapter null, so the status below reads that nobody has
      // grabbed yet.
      if (activity.usersAdapter == null) {
        activity.usersAdapter = new GrabUsersAdapter(activity, users);
        activity.usersList.setAdapter(activity.usersAdapter);
      } else {
        activity.usersAdapter.addUsers(users);
      }
      activity.usersAdapter.notifyDataSetChanged();
      activity.page++;
    }
    // The count comes from the adapter, so it totals every page loaded so far, not just this one.
    activity.statusText.setText(activity.usersAdapter == null ? "还没有人抢到"
        : "已有" + activity.usersAdapter.getCount() + "人抢到");
    activity.updateFooter();
  }

  @Override
  protected void showLoading(boolean loading) {
  }

  @Override
  protected void handleError(RequestError error) {
    activity.showMessage("获取抢到的用户失败：" + error.getErrorMessage());
    // The footer is refreshed on failure too, so that it reflects the failed load.
    activity.updateFooter();
  }
}
