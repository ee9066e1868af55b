/*
 * Fills the activity's bottom ad rows from a loaded app task list and wires each row to its task.
 * onAppTaskListLoaded reuses rows in activity.bottomViews, hides leftovers and inflates rows for
 * extra tasks. Rows for tasks with id "shenmi" are recorded in activity.appTaskViews, where
 * onSMNativeAdsLoaded and loadNativeAd look up the view to rebind. bindAdItem fills a row and
 * installs an AdItemClickListener, which later reads the SMNativeAdsResult stored as the view's
 * tag.
 */
package com.lordarex.alihb.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordarex.alihb.R;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.data.AppTaskList;
import com.lordarex.apptask.data.SMNativeAdsResult;
import com.lordarex.apptask.promo.AdsRequests;
import com.lordarex.apptask.task.GetAdsAppTaskListTask;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.common.ConfigSingleton;
import com.qq.e.ads.nativ.NativeAD;

class AdAppListAdapter extends GetAdsAppTaskListTask {

  final MainActivity activity;
  final LayoutInflater inflater;
  final ViewGroup container;

  AdAppListAdapter(
      MainActivity mainActivity,
      int pageToQuery,
      int adsCode,
      LayoutInflater layoutInflater,
      ViewGroup viewGroup) {
    super(pageToQuery, adsCode);
    this.activity = mainActivity;
    this.inflater = layoutInflater;
    this.container = viewGroup;
  }

  @Override
  public void onAppTaskListLoaded(AppTaskList result) {
    // festival redpaper entry
    if (result.enableFestivalRedpaper) {
      activity.festivalContainer.setVisibility(View.VISIBLE);
    } else {
      activity.festivalContainer.setVisibility(View.GONE);
    }

    // Three passes: pair each existing row with a task, hide rows beyond the task count, then
    // create rows for tasks beyond the row count. Example: 2 rows and 3 tasks show both rows and
    // inflate one; 4 rows and 1 task hide rows 1 to 3.
    int i = 0;
    while (i < activity.bottomViews.size() && i < result.getApps().size()) {
      activity.bottomViews.get(i).setVisibility(View.VISIBLE);
      addAdItemView(activity.bottomViews.get(i), result.getApps().get(i));
      i++;
    }
    for (; i < activity.bottomViews.size(); i++) {
      activity.bottomViews.get(i).setVisibility(View.GONE);
    }
    for (; i < result.getApps().size(); i++) {
      addAdItemView(null, result.getApps().get(i));
    }
  }

  @Override
  public void onSMNativeAdsLoaded(SMNativeAdsResult smNativeAds, AppTask appTask) {
    // The view is absent unless addAdItemView registered this task; bindAdItem ignores a null
    // view, but exposure is still reported.
    View v = activity.appTaskViews.get(appTask);
    if (v != null) {
      v.setTag(smNativeAds);
    }
    bindAdItem(v, appTask);
    reportSMNativeAdsExposure(smNativeAds);
  }

  @Override
  public void onRequestNativeAd(AppTask appTask) {
    loadNativeAd(appTask);
  }


  private void loadNativeAd(AppTask appTask) {
    final View v = activity.appTaskViews.get(appTask);
    // Only tasks with a registered view get a native ad, and the listener rebinds that same view
    // once the ad arrives.
    if (v != null) {
      final NativeAD nativeAD = new NativeAD(ConfigSingleton.getContext(), "GDT_APP_ID_PLACEHOLDER",
          "GDT_POS_ID_PLACEHOLDER", new NativeAdLoadedListener(this, appTask, v));
      nativeAD.loadAD(1);
    }
  }

  @Override
  public void onErrorReceived(RequestError exception) {}

  protected void bindAdItem(View v, final AppTask task) {
    if (v == null) {
      return;
    }

    // Expose report URLs are sent on every bind, so a row rebound after an ad loads reports them
    // again.
    AdsRequests.reportUrls(task.exposeReportUrls);

    ImageView logo = (ImageView) v.findViewById(R.id.iv_logo);
    WXConfigSingleton.displayImage(
        task.iconUrl,
        logo,
        new int[] {
          R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher
        });

    TextView title = (TextView) v.findViewById(R.id.tv_app_title);
    title.setText(task.title);

    TextView desc = (TextView) v.findViewById(R.id.tv_app_desc);
    desc.setText(task.desc);

    TextView appPromote = (TextView) v.findViewById(R.id.tv_app_promote);
    ImageView promoteIcon = (ImageView) v.findViewById(R.id.iv_promote_flag);

    // The promote text appears only when non-empty; the promote flag icon stays hidden in both
    // branches.
    if (TextUtils.isEmpty(task.appPromote)) {
      appPromote.setVisibility(View.GONE);
      promoteIcon.setVisibility(View.GONE);
    } else {
      appPromote.setVisibility(View.VISIBLE);
      promoteIcon.setVisibility(View.GONE);
      appPromote.setText(task.appPromote);
    }

    v.setClickable(true);
    v.setOnClickListener(new AdItemClickListener(this, task));
  }

  protected void addAdItemView(View v, AppTask task) {
    // A hidden task hides a reused row; with no row it gets none, so no view is inflated for it.
    if (task.isHided()) {
      if (v != null) {
        v.setVisibility(View.GONE);
      }
      return;
    }
    View itemView = v;
    if (itemView == null) {
      itemView = inflater.inflate(R.layout.main_item, null);
      activity.bottomViews.add(itemView);

      // New rows go at index 1 when a poll red paper is set, else at index 2; since each lands at
      // the same index, later rows sit above earlier ones.
      if (activity.pollVirtualRedpaper != null) {
        container.addView(itemView, 1);
      } else {
        container.addView(itemView, 2);
      }
    }

    if (task.id != null && task.id.equals("shenmi")) {
      activity.appTaskViews.put(task, itemView);
    }
    bindAdItem(itemView, task);
  }

  @Override
  protected void showLoading(boolean loading) {}
}
