/*
 * Lists app tasks that earn coins, loaded from the URL a subclass gives. Only tasks not marked
 * hidden are kept, and only when the returned list is enabled; with tasks switched off, the list
 * shows empty and no request is made. Tapping a task whose app is installed first asks the server
 * to credit coins for that package, and every tap then goes on to AppTaskDownloads.startTask. A
 * credited account replaces the one in AccountManager, and the hosting activity is told if it is
 * an AccountListener.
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
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.IncreaseCoinsByAppParams;
import com.lordarex.rpaccount.account.response.RPAccount;
import com.lordarex.rpaccount.account.task.auth.IncreaseCoinsByAppTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The app tasks that earn coins. Tapping a task whose app is installed activates it: the server
 * credits the task's coins (once per app), then the app opens. Any other task opens its page or
 * its download.
 */
public abstract class AccountAppTaskFragment extends BaseListFragment {

    private TaskListAdapter adapter;

    protected abstract boolean isAppTasksEnabled();

    protected abstract boolean isWeixinPayEnabled();

    protected abstract String getAppTasksUrl();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText("暂无任务");
        // The adapter is created before loading, so the disabled path and the later callback both
        // attach the same instance.
        adapter = new TaskListAdapter(getActivity());
        if (!isAppTasksEnabled()) {
            setListAdapter(adapter);
            return;
        }
        startLoading();
        new AppTaskListTask() {
            @Override
            public void onDataReceived(Object data) {
                AppTaskList taskList = (AppTaskList) data;
                List<Object> tasks = new ArrayList<Object>();
                // A null list, a disabled list or no apps all leave tasks empty, so the empty text
                // shows. An error skips setItems and keeps whatever the adapter held.
                if (taskList != null && taskList.enabled && taskList.getApps() != null) {
                    for (AppTask task : taskList.getApps()) {
                        if (!task.isHided()) {
                            tasks.add(task);
                        }
                    }
                }
                adapter.setItems(tasks);
                showTasks();
            }

            @Override
            public void onErrorReceived(RequestError error) {
                showTasks();
            }

            @Override
            protected void showLoading(boolean loading) {
            }
        }.load(getAppTasksUrl());
    }

    /**
     * The callback can arrive after the view is gone; then nothing is attached and loading is not
     * stopped.
     */
    private void showTasks() {
        if (getView() != null) {
            setListAdapter(adapter);
            stopLoading();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        MartianActivity activity = getMartianActivity();
        AppTask task = (AppTask) adapter.getItem(position);
        // The credit request is started and not awaited; startTask runs right after it either way.
        if (AppTaskDownloads.isInstalled(activity, task.packageName)) {
            activateTask(activity, task);
        }
        AppTaskDownloads.startTask(activity, task, new TaskDownloadListener(activity));
    }

    private void activateTask(final MartianActivity activity, AppTask task) {
        IncreaseCoinsByAppTask coinsTask = new IncreaseCoinsByAppTask(activity) {
            @Override
            public void onDataReceived(Object data) {
                RPAccount account = (RPAccount) data;
                // The server's account replaces the cached one before the message and the listener
                // call, so the listener reads the new coins.
                AccountManager.getInstance().setRPAccount(account);
                activity.showMessage("金币已到账，当前金币：" + account.getCoins());
                if (activity instanceof AccountFragment.AccountListener) {
                    ((AccountFragment.AccountListener) activity).onAccountChanged();
                }
            }

            @Override
            protected void handleError(RequestError error) {
                activity.showMessage(error.getErrorMessage());
            }

            @Override
            protected void showLoading(boolean loading) {
            }
        };
        ((IncreaseCoinsByAppParams) coinsTask.getParams()).setPackage_name(task.packageName);
        coinsTask.executeParallel();
    }
}
