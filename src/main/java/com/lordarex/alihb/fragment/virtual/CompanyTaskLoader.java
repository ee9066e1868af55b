/*
 * Fetches an app-task list for WXVirtualCompanyRedpaperListFragment and adds each visible task as
 * a clickable header row of its ListView. Either outcome, data or error, ends the fragment's
 * spinner and then starts its redpaper list load through loadListOnly, so the list load begins
 * only after the headers are in place. Its own showLoading does nothing; the spinner belongs to
 * the fragment's startLoading and stopLoading.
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
import com.lordarex.apptask.task.AppTaskListTask;
import com.lordarex.libcomm.error.RequestError;

class CompanyTaskLoader extends AppTaskListTask {

  final WXVirtualCompanyRedpaperListFragment fragment;

  final LayoutInflater inflater;

  final ListView listView;

  CompanyTaskLoader(WXVirtualCompanyRedpaperListFragment fragment,
      LayoutInflater inflater, ListView listView) {
    this.fragment = fragment;
    this.inflater = inflater;
    this.listView = listView;
  }

  @Override
  public void onDataReceived(Object o) {
    // Assumes the payload is an AppTaskList; any other type throws ClassCastException.
    onTaskListLoaded((AppTaskList) o);
  }

  public void onTaskListLoaded(AppTaskList taskList) {
    fragment.stopLoading();
    for (AppTask task : taskList.getApps()) {
      addTaskItem(task);
    }
    // The list load starts only after every header row has been added.
    fragment.loadListOnly();
  }
  
  @Override
  public void onErrorReceived(RequestError error) {
    fragment.stopLoading();
    // On error no rows are added, but the list still loads.
    fragment.loadListOnly();
  }

  protected void addTaskItem(AppTask task) {
    // Hidden tasks get no row.
    if (task.isHided()) {
      return;
    }
    // Inflated with no parent; addHeaderView attaches it to the list.
    View convertView = inflater.inflate(R.layout.redpaper_list_item, null);

    ImageView logoImage = (ImageView) convertView.findViewById(R.id.iv_logo);
    WXConfigSingleton.displayImage(task.iconUrl, logoImage,
        new int[] { R.drawable.ic_launcher, R.drawable.ic_launcher,
      R.drawable.ic_launcher });
    TextView title = (TextView) convertView.findViewById(R.id.tv_app_title);
    title.setText(task.title);

    TextView desc = (TextView) convertView.findViewById(R.id.tv_app_desc);
    desc.setText(task.desc);

    TextView promote = (TextView) convertView.findViewById(R.id.tv_app_promote);
    promote.setText(task.appPromote);
    promote.setVisibility(View.VISIBLE);
    
    convertView.setClickable(true);
    convertView.setOnClickListener(new CompanyTaskClickListener(this, task));
    listView.addHeaderView(convertView);
  }

  @Override
  protected void showLoading(boolean flag) {

  }
}
