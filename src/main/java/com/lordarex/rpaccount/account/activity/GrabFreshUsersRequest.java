/*
 * Handles the response to one page request for the grabbed-users list and writes the outcome
 * straight into the package-private fields of RedpaperUsersActivity. A non-empty page either
 * creates the adapter (first page) or appends to it, then refreshes the summary, advances the page
 * counter and updates the footer. An empty or short page sets allLoaded. Loading and error
 * callbacks only refresh the footer.
 */
package com.lordarex.rpaccount.account.activity;

import android.view.View;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.adapter.GrabUsersAdapter;
import com.lordarex.rpaccount.account.response.GrabFreshUserList;
import com.lordarex.rpaccount.account.task.RequestTask;

class GrabFreshUsersRequest extends RequestTask {

  final RedpaperUsersActivity activity;

  GrabFreshUsersRequest(RedpaperUsersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDataReceived(Object result) {
    onUsersLoaded((GrabFreshUserList) result);
  }

  public void onUsersLoaded(GrabFreshUserList result) {
    activity.loadingHint.setVisibility(View.GONE);
    // A null result and an empty list are treated the same way: the list is marked complete and
    // the page counter is not advanced.
    if (result == null || result.getGrabUsers().size() == 0) {
      activity.allLoaded = true;
    } else {
      // A page shorter than 10 users is taken as the last one. For example, 7 users sets
      // allLoaded, but those 7 are still added below.
      if (result.getGrabUsers().size() < 10) {
        activity.allLoaded = true;
      }
      if (activity.usersAdapter == null) {
        activity.usersAdapter = new GrabUsersAdapter(activity, result.getGrabUsers());
        activity.usersList.setAdapter(activity.usersAdapter);
      } else {
        activity.usersAdapter.addUsers(result.getGrabUsers());
      }
      // The activity's own coins value is passed as the user's amount, next to the totals from
      // this response.
      activity.showGrabSummary(activity.coins, result);
      activity.usersAdapter.notifyDataSetChanged();
      // The page advances only after a non-empty response, so the next click asks for the
      // following page.
      activity.page++;
      activity.updateFooter();
    }
  }

  @Override
  protected void showLoading(boolean loading) {
    activity.updateFooter();
  }

  @Override
  public void onErrorReceived(RequestError error) {
    activity.updateFooter();
  }
}
