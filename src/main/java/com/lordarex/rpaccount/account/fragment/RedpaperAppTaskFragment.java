/*
 * Fills one list from up to two sources loaded in parallel: redpapers of the subclass's type from
 * the server, and app tasks from a config URL. pending counts the enabled sources. Each answer or
 * error calls onPartLoaded, which rebuilds the items with redpapers first and app tasks after. The
 * adapter is attached, and loading stops, only when pending reaches zero. A tap opens a redpaper's
 * detail screen or starts an app task.
 */
package com.lordarex.rpaccount.account.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.data.AppTaskList;
import com.lordarex.apptask.promo.AppTaskDownloads;
import com.lordarex.apptask.task.AppTaskListTask;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.libmars.fragment.BaseListFragment;
import com.lordarex.rpaccount.account.activity.RedpaperDetailActivity;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;
import com.lordarex.rpaccount.account.response.VirtualRedpaperList;
import com.lordarex.rpaccount.account.task.VirtualRedpaperListTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The task redpapers: the server's redpapers of one type, each opening its detail screen, followed
 * by the app tasks of a config file, each opening its page or its download.
 */
public abstract class RedpaperAppTaskFragment extends BaseListFragment {

    private TaskListAdapter adapter;
    /**
     * redpapers and appTasks keep each source's rows apart, so either answer can arrive first
     * without changing the row order.
     */
    private List<Object> redpapers = new ArrayList<Object>();
    private List<Object> appTasks = new ArrayList<Object>();
    /**
     * Number of sources still to answer. It is set once per onActivityCreated and goes down by one
     * for each answer or error.
     */
    private int pending;

    protected abstract String getAppTasksUrl();

    public abstract Integer getRedpaperType();

    public abstract boolean isAppTasksEnabled();

    public abstract boolean isRedpaperTasksEnabled();

    public abstract Class<? extends MartianActivity> getDetailActivityClass();

    /** Called once the app tasks are in the list. */
    public abstract void onAppTasksLoaded();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText("暂无任务");
        adapter = new TaskListAdapter(getActivity());
        pending = (isRedpaperTasksEnabled() ? 1 : 0) + (isAppTasksEnabled() ? 1 : 0);
        // With both sources off there is nothing to wait for, so the empty adapter is attached at
        // once and loading never starts.
        if (pending == 0) {
            setListAdapter(adapter);
            return;
        }
        startLoading();
        if (isRedpaperTasksEnabled()) {
            loadRedpapers();
        }
        if (isAppTasksEnabled()) {
            loadAppTasks();
        }
    }

    private void loadRedpapers() {
        new VirtualRedpaperListTask() {
            @Override
            public void onDataReceived(Object data) {
                for (VirtualRedpaper redpaper : ((VirtualRedpaperList) data).getVirtualRedpapers()) {
                    // Only rounds whose vrtype equals the subclass's redpaper type are kept.
                    if (getRedpaperType().equals(redpaper.getVrtype())) {
                        redpapers.add(redpaper);
                    }
                }
                onPartLoaded();
            }

            @Override
            public void onErrorReceived(RequestError error) {
                onPartLoaded();
            }

            @Override
            protected void showLoading(boolean loading) {
            }
        }.executeParallel();
    }

    private void loadAppTasks() {
        new AppTaskListTask() {
            @Override
            public void onDataReceived(Object data) {
                AppTaskList taskList = (AppTaskList) data;
                // A null list, a disabled list or a missing app list adds no rows but still counts
                // as an answer.
                if (taskList != null && taskList.enabled && taskList.getApps() != null) {
                    for (AppTask task : taskList.getApps()) {
                        if (!task.isHided()) {
                            appTasks.add(task);
                        }
                    }
                }
                onPartLoaded();
                // Runs after onPartLoaded, so the app tasks are already in the adapter. An error
                // skips this call.
                onAppTasksLoaded();
            }

            @Override
            public void onErrorReceived(RequestError error) {
                onPartLoaded();
            }

            @Override
            protected void showLoading(boolean loading) {
            }
        }.load(getAppTasksUrl());
    }

    private void onPartLoaded() {
        // A new list is built on every call, since setItems keeps the list it is given.
        List<Object> items = new ArrayList<Object>(redpapers);
        items.addAll(appTasks);
        adapter.setItems(items);
        // The decrement happens even without a view, so a late answer still brings pending to zero
        // but attaches nothing.
        if (--pending == 0 && getView() != null) {
            setListAdapter(adapter);
            stopLoading();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Object item = adapter.getItem(position);
        MartianActivity activity = getMartianActivity();
        if (item instanceof VirtualRedpaper) {
            activity.openActivity(getDetailActivityClass(), RedpaperDetailActivity.toBundle((VirtualRedpaper) item));
        } else {
            AppTaskDownloads.startTask(activity, (AppTask) item, new TaskDownloadListener(activity));
        }
    }
}
