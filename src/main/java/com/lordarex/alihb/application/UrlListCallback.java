/*
 * URL list fetch task that writes a loaded list into its AppConfigManager; an empty result leaves
 * urlList unchanged.
 */
package com.lordarex.alihb.application;

import com.lordarex.alihb.data.UrlList;
import com.lordarex.alihb.task.UrlListTask;

class UrlListCallback extends UrlListTask {

  final AppConfigManager manager;

  UrlListCallback(AppConfigManager m) {
    this.manager = m;
  }

  @Override
  public void onLoaded(UrlList urlList) {
    manager.urlList = urlList;
  }

  @Override
  public void onEmpty() {

  }

}
