/*
 * Turns the fetched virtual red paper list into the activity's grab states. The first entry with
 * status 0 and a start time drives the main grab area, either ready or counting down. Type 2 and
 * type 4 entries pick the floating and festival red papers, and the first type 6 entry becomes the
 * poll red paper. activity.currentVirtualRedpaper records the main pick, and the error and loading
 * handlers only overwrite the prompt while it is null.
 */
package com.lordarex.alihb.activity;

import android.text.TextUtils;

import com.lordarex.apptask.promo.DateUtils;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.comm.request.MTHttpGetParams;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;
import com.lordarex.rpaccount.account.response.VirtualRedpaperList;
import com.lordarex.rpaccount.account.task.VirtualRedpaperListTask;

class VirtualRedpaperCallback extends VirtualRedpaperListTask {

  final MainActivity activity;
  VirtualRedpaperCallback(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public void onDataReceived(Object result) {
    showVirtualRedpapers((VirtualRedpaperList) result);
  }

  public void showVirtualRedpapers(
      VirtualRedpaperList response) {
    VirtualRedpaper topVirtualRedpaper = null;
    for (VirtualRedpaper vr : response.getVirtualRedpapers()) {
      if (vr.getVrstatus() == 0 && vr.getStartTime() != null) {
        topVirtualRedpaper = vr;
        break;
      }
    }
    // Server time is local time plus MTHttpGetParams.diffServerTime; the same offset is handed to
    // the countdown view below.
    long serverCurrentTimestamp =
        System.currentTimeMillis() + MTHttpGetParams.diffServerTime;
    if (topVirtualRedpaper != null) {
      // Example: with server time 10:00, a start of 9:59 shows the grab-now prompt at once, while
      // a start of 10:05 starts a countdown whose finish listener switches to the ready prompt.
      if (topVirtualRedpaper.getStartTime().getTime() <= serverCurrentTimestamp) {
        activity.grabDescText.setText("开抢中，点击立抢");
        activity.setCountdownMode(false);
        activity.currentVirtualRedpaper = topVirtualRedpaper;
        if (!TextUtils.isEmpty(topVirtualRedpaper.getTitle())) {
          activity.topDescriptText.setText(topVirtualRedpaper.getTitle());
        }
      } else {

        activity.setCountdownMode(true);
        activity.countdownView.setServerDiffTime(MTHttpGetParams.diffServerTime);
        activity.countdownView.setOnCountDownFinishListener(
            new CountdownFinishListener(this));
        activity.countdownView.startCountdown(
            DateUtils.toMillis(topVirtualRedpaper.getStartTime()));
        activity.currentVirtualRedpaper = topVirtualRedpaper;
        if (!TextUtils.isEmpty(topVirtualRedpaper.getTitle())) {
          activity.topDescriptText.setText(topVirtualRedpaper.getTitle() + "倒计时");
        }
      }
    } else {
      // No usable entry shows the retry prompt and clears the current pick.
      activity.setCountdownMode(false);
      activity.grabDescText.setText("获取失败，点击重试");
      activity.currentVirtualRedpaper = null;
    }

    // last already started one before the first upcoming one, and that upcoming one
    VirtualRedpaper topFloatingVirtualRedpaper = null;
    VirtualRedpaper topNewFloatingVirtualRedpaper = null;
    // Only type 2 entries are considered, in list order; the scan stops at the first with a future
    // start, and an entry without a start time counts as not future.
    for (VirtualRedpaper vr : response.getVirtualRedpapers()) {
      if (vr.getVrtype() == 2) {
        if (vr.getStartTime() != null
            && DateUtils.toMillis(vr.getStartTime()) > serverCurrentTimestamp) {
          topNewFloatingVirtualRedpaper = vr;
          break;
        }
        topFloatingVirtualRedpaper = vr;
      }
    }
    // The earlier entry wins only while its status is 0. Example: type 2 entries A (started,
    // status 1) then B (future) show B; if A had status 0, A shows.
    if (topFloatingVirtualRedpaper != null
        && topFloatingVirtualRedpaper.getVrstatus() == 0) {
      activity.showFloatingVirtual(topFloatingVirtualRedpaper);
    } else if (topNewFloatingVirtualRedpaper != null) {
      activity.showFloatingVirtual(topNewFloatingVirtualRedpaper);
    }

    VirtualRedpaper topFestivalVirtualRedpaper = null;
    VirtualRedpaper topNewFestivalVirtualRedpaper = null;
    for (VirtualRedpaper vr : response.getVirtualRedpapers()) {
      if (vr.getVrtype() == 4) {
        if (vr.getStartTime() != null
            && DateUtils.toMillis(vr.getStartTime()) > serverCurrentTimestamp) {
          topNewFestivalVirtualRedpaper = vr;
          break;
        }
        topFestivalVirtualRedpaper = vr;
      }
    }
    if (topFestivalVirtualRedpaper != null
        && topFestivalVirtualRedpaper.getVrstatus() == 0) {
      // The flag is true for the started entry and false for the upcoming one.
      activity.setFestivalVirtualGrabState(topFestivalVirtualRedpaper, true);
    } else if (topNewFestivalVirtualRedpaper != null) {
      activity.setFestivalVirtualGrabState(topNewFestivalVirtualRedpaper, false);
    }

    for (VirtualRedpaper virtualRedpaper : response.getVirtualRedpapers()) {
      if (virtualRedpaper.getVrtype() == 6) {
        activity.pollVirtualRedpaper = virtualRedpaper;
        activity.refreshPollRedpaper();
        break;
      }
    }
  }

  @Override
  public void onErrorReceived(RequestError e) {
    if (activity.currentVirtualRedpaper == null) {
      activity.setCountdownMode(false);
      activity.grabDescText.setText("获取失败，点击重试");
    }
  }

  @Override
  protected void showLoading(boolean loading) {
    if (loading && activity.currentVirtualRedpaper == null) {
      activity.grabDescText.setText("获取中...");
      activity.setCountdownMode(false);
    }
  }
}
