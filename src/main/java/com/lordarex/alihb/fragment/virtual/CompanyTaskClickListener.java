/*
 * Starts one app task when its header row is tapped. A fresh download listener is passed along,
 * and it reaches the fragment back through this listener's loader.
 */
package com.lordarex.alihb.fragment.virtual;

import android.view.View;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.promo.AppTaskDownloads;

class CompanyTaskClickListener implements View.OnClickListener{
  
  final CompanyTaskLoader loader;
  
  final AppTask task;
  CompanyTaskClickListener(CompanyTaskLoader loader,
      AppTask task) {
    this.loader = loader;
    this.task = task;
  }
  
  @Override
  public void onClick(View v) {
    AppTaskDownloads.startTask(loader.fragment.getMartianActivity(), task,
        new CompanyTaskDownloadListener(this));
  }

}
