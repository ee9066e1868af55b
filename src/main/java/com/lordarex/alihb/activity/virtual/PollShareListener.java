/*
 * After a share from the poll detail screen, sets a reminder at the red paper's start time and
 * then tells the poll callback that this step is done.
 */
package com.lordarex.alihb.activity.virtual;

import com.lordarex.apptask.promo.PromoHelper;
import com.lordarex.apptask.promo.ShareHelper;
import com.lordarex.rpaccount.account.activity.RedpaperPollActivity;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;

class PollShareListener implements ShareHelper.ShareCallback {

  final WXVirtualRedpaperPollDetailActivity activity;

  final VirtualRedpaper redpaper;

  final RedpaperPollActivity.PollCallback callback;

  PollShareListener(WXVirtualRedpaperPollDetailActivity av, VirtualRedpaper vr,
      RedpaperPollActivity.PollCallback pc) {
    this.activity = av;
    this.redpaper = vr;
    this.callback = pc;
  }

  @Override
  public void onShare() {
    // With no red paper or no start time, no reminder is set and the poll callback is not
    // completed.
    if (redpaper == null || redpaper.getStartTime() == null) {
      return;
    }
    PromoHelper.setReminder(activity, redpaper.getStartTime().getTime());
    // Completion is signalled only after the reminder has been set.
    callback.onComplete();
  }

}
