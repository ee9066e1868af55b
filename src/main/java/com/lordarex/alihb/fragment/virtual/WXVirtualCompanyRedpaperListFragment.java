/*
 * Shows the company redpaper list from its own endpoint with a fixed footer. Unless the app is in
 * an audit channel that has not passed, CompanyTaskLoader first adds app-task header rows.
 * loadRedpapers is overridden to do nothing, so the list is fetched only through loadListOnly,
 * which the loader calls once headers are added or its request fails. Tapping a redpaper opens it
 * through DownloadHelper.
 */
package com.lordarex.alihb.fragment.virtual;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.lordarex.alihb.R;
import com.lordarex.alihb.activity.virtual.WXVirtualCompanyRedpaperDetailActivity;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.alihb.ui.DownloadHelper;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.fragment.VirtualRedpaperListFragment;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;

public class WXVirtualCompanyRedpaperListFragment extends VirtualRedpaperListFragment {

  @Override
  public void initListView(ListView listView, LayoutInflater inflater) {
    super.initListView(listView, inflater);
    addFooter(listView, inflater);
    // An audit channel whose audit has not passed skips header rows and loads the list at once.
    if (WXConfigSingleton.getInstance().isAuditChannel()
        && !WXConfigSingleton.getInstance().isAuditPassed()) {
      loadListOnly();
    } else {
      loadHeaderAds(listView, inflater);
    }
  }
  
  private void addFooter(ListView listView, LayoutInflater inflater) {
    View footerView = inflater.inflate(R.layout.footer_more, null);
    // Adding the footer with no data and isSelectable false stops it from being picked as a list
    // item; the divider before it is also turned off.
    listView.addFooterView(footerView, null, false);
    listView.setFooterDividersEnabled(false);
    footerView.setClickable(false);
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
    CompanyTaskLoader loader = new CompanyTaskLoader(this, inflater, listView);
    loader.load("http://api.redpaper.example/redpaper/dv/get_header_ads.do");
  }

  @Override
  protected void onRedpaperClicked(VirtualRedpaper redpaper) {
    DownloadHelper.openRedpaperDetail(getMartianActivity(), redpaper);
  }
  
  @Override
  public int getRedpaperType() {
    return 2;
  }
  
  @Override
  public String getRedpapersUrl() {
    return "http://api.redpaper.example/redpaper/v2/get_company_redpapers.do";
  }
  
  @Override
  public Class<? extends MartianActivity> getDetailActivityClass() {
    return WXVirtualCompanyRedpaperDetailActivity.class;
  }
}
