/*
 * Builds the activity's app task rows from an AppTaskList, reusing views kept in
 * activity.cachedViews and inflating more when the list is longer. Each row is bound to its task
 * and gets a TaskItemClickListener that starts the task on tap; errors and loading changes are
 * ignored.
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
import com.lordarex.apptask.task.GetAppTaskListTask;
import com.lordarex.libcomm.error.RequestError;

class AppTaskListAdapter extends GetAppTaskListTask {

  final MainActivity activity;
  final LayoutInflater inflater;
  final ViewGroup container;

  AppTaskListAdapter(
      MainActivity mainActivity, LayoutInflater layoutInflater, ViewGroup viewGroup) {
    this.activity = mainActivity;
    this.inflater = layoutInflater;
    this.container = viewGroup;
  }

  @Override
  public void onDataReceived(Object result) {
    updateAppList((AppTaskList) result);
  }

  public void updateAppList(AppTaskList response) {
    // A disabled list leaves every existing row untouched rather than hiding them.
    if (!response.enabled) {
      return;
    }
    // Same three passes as the ad rows: reuse rows in order, hide surplus rows, inflate rows for
    // surplus tasks. Example: 1 cached row and 3 tasks bind the row and inflate two.
    int i = 0;
    while (i < activity.cachedViews.size() && i < response.getApps().size()) {
      activity.cachedViews.get(i).setVisibility(View.VISIBLE);
      addTaskItem(activity.cachedViews.get(i), response.getApps().get(i));
      i++;
    }
    for (; i < activity.cachedViews.size(); i++) {
      activity.cachedViews.get(i).setVisibility(View.GONE);
    }
    for (; i < response.getApps().size(); i++) {
      addTaskItem(null, response.getApps().get(i));
    }
  }

  @Override
  public void onErrorReceived(RequestError e) {}

  @Override
  protected void showLoading(boolean loading) {}

  protected void addTaskItem(View v, AppTask task) {
    View view = v;
    if (view == null) {
      view = inflater.inflate(R.layout.main_item, null);
      // Inserting at getChildCount() - 1 keeps the container's last child last; with 4 children
      // the new row goes to index 3. Unlike the ad rows, a hidden task still gets an inflated row,
      // which bindTaskItem then hides.
      container.addView(view, container.getChildCount() - 1);
      activity.cachedViews.add(view);
    }
    bindTaskItem(view, task);
  }

  protected void bindTaskItem(View v, final AppTask task) {
    // Hiding happens after any row creation, so the hidden view stays in cachedViews and can be
    // reused when a later list fills that slot.
    if (task.isHided()) {
      if (v != null) {
        v.setVisibility(View.GONE);
      }
      return;
    }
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

    if (TextUtils.isEmpty(task.appPromote)) {
      appPromote.setVisibility(View.GONE);
      promoteIcon.setVisibility(View.GONE);
    } else {
      appPromote.setVisibility(View.VISIBLE);
      promoteIcon.setVisibility(View.GONE);
      appPromote.setText(task.appPromote);
    }

    v.setClickable(true);
    v.setOnClickListener(new TaskItemClickListener(this, task));
  }
}
