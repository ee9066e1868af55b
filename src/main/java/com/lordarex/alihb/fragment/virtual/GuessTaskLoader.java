/*
 * Turns a loaded app task list into tappable header rows of a redpaper list fragment, then has the
 * fragment load its own list. AppTaskListTask fetches the list and calls onDataReceived or
 * onErrorReceived. Both stop the fragment's loading indicator and call loadListOnly, so the list
 * appears whether or not the tasks arrived. A tap on a row passes the task to
 * AppTaskDownloads.startTask with this loader as listener, and the listener methods track clicks
 * and download starts under the label.
 */
package com.lordarex.alihb.fragment.virtual;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lordarex.alihb.R;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.data.AppTaskList;
import com.lordarex.apptask.listener.AppTaskListener;
import com.lordarex.apptask.promo.AppTaskDownloads;
import com.lordarex.apptask.promo.TaskEventReporter;
import com.lordarex.apptask.task.AppTaskListTask;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.fragment.VirtualRedpaperListFragment;

/**
 * Header ads of a redpaper list (here the guess list): each app task becomes a header row that
 * starts the task when tapped. The redpaper list loads after them, also when they fail.
 */
class GuessTaskLoader extends AppTaskListTask implements AppTaskListener {

  final VirtualRedpaperListFragment fragment;

  /**
   * Prefixed to each tracked task name as label + " - " + name, so the events of the guess list
   * and the normal list can be told apart.
   */
  final String label;

  final LayoutInflater inflater;

  final ListView listView;

  GuessTaskLoader(WXVirtualGuessRedpaperListFragment fragment,
      LayoutInflater inflater, ListView listView) {
    this(fragment, inflater, listView, "竞猜流量");
  }

  GuessTaskLoader(VirtualRedpaperListFragment fragment, LayoutInflater inflater,
      ListView listView, String label) {
    this.fragment = fragment;
    this.label = label;
    this.inflater = inflater;
    this.listView = listView;
  }

  @Override
  public void onDataReceived(Object o) {
    fragment.stopLoading();
    // Rows are added in list order, and each addHeaderView goes below the headers before it, so
    // the tasks keep the server's order.
    for (AppTask task : ((AppTaskList) o).getApps()) {
      addTaskItem(task);
    }
    // Called after the loop, so every header is attached before the list itself loads.
    fragment.loadListOnly();
  }

  @Override
  public void onErrorReceived(RequestError error) {
    fragment.stopLoading();
    fragment.loadListOnly();
  }

  protected void addTaskItem(final AppTask task) {
    // A hidden task gets no row, but the tasks after it are still added.
    if (task.isHided()) {
      return;
    }
    // Inflated without a parent because addHeaderView attaches the row to the list below.
    View convertView = inflater.inflate(R.layout.redpaper_list_item, null);
    ImageView logoImage = (ImageView) convertView.findViewById(R.id.iv_logo);
    // Every entry of the drawable array is the launcher icon.
    WXConfigSingleton.displayImage(task.iconUrl, logoImage,
        new int[] { R.drawable.ic_launcher, R.drawable.ic_launcher, R.drawable.ic_launcher });
    ((TextView) convertView.findViewById(R.id.tv_app_title)).setText(task.title);
    ((TextView) convertView.findViewById(R.id.tv_app_desc)).setText(task.desc);
    TextView promote = (TextView) convertView.findViewById(R.id.tv_app_promote);
    promote.setText(task.appPromote);
    promote.setVisibility(View.VISIBLE);
    convertView.setClickable(true);
    convertView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // This loader is passed as the listener, so onTaskClicked, onDownloadStarted and
        // onInstalled below receive this task's events.
        AppTaskDownloads.startTask(fragment.getMartianActivity(), task, GuessTaskLoader.this);
      }
    });
    listView.addHeaderView(convertView);
  }

  /**
   * No indicator of its own; the fragment's indicator is stopped in onDataReceived and
   * onErrorReceived.
   */
  @Override
  protected void showLoading(boolean flag) {
  }

  @Override
  public void onTaskClicked(AppTask task) {
    TaskEventReporter.trackClick(fragment.getMartianActivity(), label + " - " + task.name);
  }

  @Override
  public void onDownloadStarted(AppTask task) {
    fragment.showToast("已开始下载" + task.name);
    TaskEventReporter.trackDownload(fragment.getMartianActivity(), label + " - " + task.name);
  }

  /**
   * Installs are not tracked for header tasks.
   */
  @Override
  public void onInstalled(AppTask task) {
  }
}
