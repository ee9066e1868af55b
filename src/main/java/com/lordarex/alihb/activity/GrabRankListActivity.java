/*
 * Shows three ranking lists (total, today, yesterday) as tabs in a ViewPager under a sliding tab
 * strip. The fragments are built once, when the activity object is constructed, through
 * overridable factory methods, and the adapter returns those same instances by position. On
 * opening, the clock picks the tab: today's list from 10:00 until midnight, yesterday's before
 * 10:00.
 */
package com.lordarex.alihb.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.lordarex.alihb.R;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.fragment.TodayRankFragment;
import com.lordarex.rpaccount.account.fragment.TotalRankFragment;
import com.lordarex.rpaccount.account.fragment.YesterdayRankFragment;

import java.util.Calendar;

public class GrabRankListActivity extends MartianActivity {

    /**
     * The array order fixes the tab positions: 0 total, 1 today, 2 yesterday. This initializer
     * runs during construction, before onCreate and before any subclass fields are set, so
     * overriding factory methods cannot rely on either.
     */
    private Fragment[] fragments = new Fragment[] {
            createTotalRankFragment(), createTodayRankFragment(), createYesterdayRankFragment()
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab_rank_list);
        setStatusBarColor(getResources().getColor(R.color.theme_light_red), false);

        setHomeBackEnabled(true);

        View actionBar = findViewById(R.id.alihb_users_action_bar);
        TextView titleView = (TextView) actionBar.findViewById(R.id.tv_reading_title);
        if (titleView != null) {
            titleView.setText("");
        }

        ViewPager viewPager = (ViewPager) findViewById(R.id.lb_content);
        // A limit of 3 with only three pages keeps every fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new RankPagerAdapter(getSupportFragmentManager()));

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabs.setViewPager(viewPager);

        // For example, at 09:30 index 2 (yesterday) is shown and at 15:00 index 1 (today).
        if (!isWithinOpenHours()) {
            viewPager.setCurrentItem(2);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    protected TotalRankFragment createTotalRankFragment() {
        return TotalRankFragment.newInstance();
    }

    protected TodayRankFragment createTodayRankFragment() {
        return TodayRankFragment.newInstance();
    }

    protected YesterdayRankFragment createYesterdayRankFragment() {
        return YesterdayRankFragment.newInstance();
    }

    /**
     * Positions outside 0..2 throw, matching the three fragments.
     */
    public String getTabTitle(int position) {
        String title = null;
        if (position == 0) {
            title = "";
        } else if (position == 1) {
            title = "";
        } else if (position == 2) {
            title = "";
        } else {
            throw new IllegalStateException("Unspecified fragment title.");
        }
        return title;
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Calendar.getInstance uses the device's default time zone. HOUR_OF_DAY runs from 0 to 23, so
     * only hours 10 through 23 return true.
     */
    public boolean isWithinOpenHours() {
        Calendar rightNow = Calendar.getInstance();
        int currentHour = rightNow.get(Calendar.HOUR_OF_DAY);
        return currentHour >= 10 && currentHour < 24;
    }


    /**
     * Inner class so it can read the enclosing fragments array and getTabTitle.
     */
    public class RankPagerAdapter extends FragmentPagerAdapter {

        public RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTabTitle(position);
        }

    }


}
