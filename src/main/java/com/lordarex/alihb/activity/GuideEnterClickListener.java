/*
 * Click listener for the guide's enter button; it calls GuideActivity.enterMain without the stat
 * logging that onEnterClick adds.
 */
package com.lordarex.alihb.activity;

import android.view.View;

class GuideEnterClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideEnterClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.enterMain();
    }
}
