/*
 * Shows the virtual redpaper list of type 5, preceded by app-task header rows from GuessTaskLoader
 * unless the app is in an audit channel that has not passed. The inherited loadRedpapers is
 * overridden to do nothing. The list is fetched only through loadListOnly, which is public so the
 * loader can call it once its headers are in place.
 */
package com.lordarex.alihb.fragment.virtual;

import android.view.LayoutInflater;
import android.widget.ListView;

import com.lordarex.alihb.activity.virtual.WXVirtualGuessRedpaperDetailActivity;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.fragment.VirtualRedpaperListFragment;

public class WXVirtualGuessRedpaperListFragment extends VirtualRedpaperListFragment {

  @Override
  public void initListView(ListView listView, LayoutInflater inflater) {
    super.initListView(listView, inflater);
    // An audit channel whose audit has not passed skips header rows and loads the list at once.
    if (WXConfigSingleton.getInstance().isAuditChannel()
        && !WXConfigSingleton.getInstance().isAuditPassed()) {
      loadListOnly();
    } else {
      loadHeaderAds(listView, inflater);
    }
  }
  
  @Override
  public Class<? extends MartianActivity> getDetailActivityClass() {
    return WXVirtualGuessRedpaperDetailActivity.class;
  }
  
  @Override
  public void loadRedpapers() {
  
  }
  
  public void loadListOnly() {
    super.loadRedpapers();
  }

  public void loadHeaderAds(ListView listView, LayoutInflater inflater) {
    startLoading();
    // header应该顺序拉取。
    GuessTaskLoader loader = new GuessTaskLoader(this, inflater, listView);
    loader.load("http://api.redpaper.example/redpaper/dv/get_header_ads.do");
  }

  @Override
  public int getRedpaperType() {
    return 5;
  }
}
