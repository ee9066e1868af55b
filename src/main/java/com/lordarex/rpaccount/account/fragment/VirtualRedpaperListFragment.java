/*
 * Shows one type of rounds as a list. onViewCreated passes the list view and an inflater to
 * initListView, the subclass then calls loadRedpapers, and RedpaperListLoadTask returns the rounds
 * to showRedpapers. The inflater stored in initListView is the one each VirtualRedpaperAdapter
 * uses.
 */
package com.lordarex.rpaccount.account.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.libmars.fragment.BaseListFragment;
import com.lordarex.rpaccount.account.activity.RedpaperDetailActivity;
import com.lordarex.rpaccount.account.request.auth.RPAuthParams;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;
import com.lordarex.rpaccount.account.task.RedpapersByTypeTask;

import java.util.List;

/**
 * The server's rounds of one type as a list. Subclasses add their header rows in initListView and
 * then call loadRedpapers; a tapped round opens its detail screen.
 */
public abstract class VirtualRedpaperListFragment extends BaseListFragment {

  LayoutInflater inflater;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initListView(getListView(), LayoutInflater.from(getActivity()));
  }

  public void initListView(ListView listView, LayoutInflater inflater) {
    // An override must call this, or showRedpapers would build its adapter without an inflater.
    this.inflater = inflater;
  }

  public void loadRedpapers() {
    startLoading();
    RedpapersByTypeTask task = new RedpaperListLoadTask(this);
    // The URL comes from getRedpapersUrl, so a subclass can point the same task at another list
    // endpoint.
    task.getParams().setUrl(getRedpapersUrl());
    task.executeParallel();
  }

  void showRedpapers(List<VirtualRedpaper> redpapers) {
    // Loading stops before the empty text is set, and an empty list still gets an adapter, so that
    // text shows.
    stopLoading();
    if (redpapers.isEmpty()) {
      setEmptyText("暂无流量");
    }
    setListAdapter(new VirtualRedpaperAdapter(inflater, redpapers));
  }

  @Override
  public void stopLoading() {
    super.stopLoading();
  }

  public void showToast(String message) {
    if (getMartianActivity() != null) {
      getMartianActivity().showMessage(message);
    }
  }

  @Override
  public void onListItemClick(ListView l, View v, int position, long id) {
    // getItemAtPosition counts header rows, which are not rounds and are ignored here.
    Object item = l.getItemAtPosition(position);
    if (item instanceof VirtualRedpaper) {
      onRedpaperClicked((VirtualRedpaper) item);
    }
  }

  protected void onRedpaperClicked(VirtualRedpaper redpaper) {
    getMartianActivity().openActivity(getDetailActivityClass(), RedpaperDetailActivity.toBundle(redpaper));
  }

  /**
   * 0 normal, 1 VIP, 2 company, 4 festival, 5 guess.
   */
  public int getRedpaperType() {
    // The default type. RedpaperListLoadTask reads it when it is created.
    return 0;
  }

  public String getRedpapersUrl() {
    return RPAuthParams.BASE_URL + "get_virtual_redpapers.do";
  }

  public abstract Class<? extends MartianActivity> getDetailActivityClass();

  /** Loads the rounds without the header ads. */
  public abstract void loadListOnly();
}
