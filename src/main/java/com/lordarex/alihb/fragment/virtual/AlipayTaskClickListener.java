/*
 * Starts one app task when its header row is tapped. A fresh download listener is passed along,
 * and it reaches the fragment back through this listener's loader.
 */
package com.lordarex.alihb.fragment.virtual;

import android.view.View;

import com.lordarex.apptask.data.AppTask;
import com.lordarex.apptask.promo.AppTaskDownloads;

class AlipayTaskClickListener implements View.OnClickListener{
  
  final AlipayTaskLoader loader;
  
  final AppTask task;
  AlipayTaskClickListener(AlipayTaskLoader loader,
      AppTask task) {
    this.loader = loader;
    this.task = task;
  }
  
  @Override
  public void onClick(View v) {
    AppTaskDownloads.startTask(loader.fragment.getMartianActivity(), task,
        new AlipayTaskDownloadListener(this));
  }

}
