/*
 * Keeps the guide's dots and enter layout in step with the pager. On each page selection it marks
 * only the matching dot as selected and shows the enter layout on the last page. It treats the dot
 * count as the page count, which holds because GuideActivity adds one dot per page. The scroll
 * callbacks do nothing.
 */
package com.lordarex.alihb.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {
        for (int i = 0; i < activity.dotsLayout.getChildCount(); i++) {
            if (i == pos) {
                activity.dotsLayout.getChildAt(i).setSelected(true);
            } else {
                activity.dotsLayout.getChildAt(i).setSelected(false);
            }
        }
        // The enter button is only shown on the last page
        if (pos == activity.dotsLayout.getChildCount() - 1) {
            activity.enterLayout.setVisibility(View.VISIBLE);
        } else {
            activity.enterLayout.setVisibility(View.GONE);
        }
    }
}
