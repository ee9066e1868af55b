/*
 * Click handler that shows a fixed hint telling the user how to claim coins after trying an app.
 */
package com.lordarex.alihb.activity;

import android.view.View;

class TipClickListener implements View.OnClickListener {
  final AdsActivity activity;

  TipClickListener(AdsActivity a) {
    activity = a;
  }

  @Override
  public void onClick(View v) {
    activity.showMessage("提示：应用安装并试用后需从本页面点击注册激活获取金币");
  }
}
