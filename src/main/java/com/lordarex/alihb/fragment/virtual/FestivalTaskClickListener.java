/*
 * Starts one app task when its header row is tapped. A fresh download listener is passed along,
 * and it reaches the fragment back through this listener's loader.
 */
package com.lordarex.alihb.fragment.virtual;

import android.view.View;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.promo.AppTaskDownloads;

class FestivalTaskClickListener implements View.OnClickListener{
  
  final FestivalTaskLoader loader;
  
  final AppTask task;
  FestivalTaskClickListener(FestivalTaskLoader loader,
      AppTask task) {
    this.loader = loader;
    this.task = task;
  }
  
  @Override
  public void onClick(View v) {
    AppTaskDownloads.startTask(loader.fragment.getMartianActivity(), task,
        new FestivalTaskDownloadListener(this));
  }

}
