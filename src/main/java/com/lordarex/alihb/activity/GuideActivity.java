/*
 * First-run guide that shows five images in a ViewPager above a matching row of dot indicators.
 * initPages builds one page view per drawable and one dot per page, so the two counts match;
 * GuidePageChangeListener relies on that when it selects dots and shows the enter layout on the
 * last page. The button listener and onEnterClick both call enterMain, which opens MainActivity
 * and finishes the guide. Only onEnterClick also logs a stat event.
 */
package com.lordarex.alihb.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lordarex.alihb.R;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.libtps.StatEvents;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends MartianActivity {

	private ViewPager pager;
	/**
	 * Package-visible so GuidePageChangeListener can update the dots and the enter layout.
	 */
	LinearLayout dotsLayout;
    LinearLayout enterLayout;
	private Button enterButton;
	private List<View> pages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		pager = (ViewPager) findViewById(R.id.guide_viewpager);
		dotsLayout = (LinearLayout) findViewById(R.id.guide_dots);
        enterLayout = (LinearLayout) findViewById(R.id.guide_layout);
		enterButton = (Button) findViewById(R.id.guide_btn);
		enterButton.setOnClickListener(new GuideEnterClickListener(this));

		// Pages must exist before the adapter is built, because the adapter keeps this list.
		initPages();
		pager.setAdapter(new GuidePagerAdapter(pages));
		pager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}

	private void initPages() {
		pages = new ArrayList<View>();
		int[] images = { R.drawable.guide_p1, R.drawable.guide_p2,
				R.drawable.guide_p3, R.drawable.guide_p4, R.drawable.guide_p5};
		for (int i = 0; i < images.length; i++) {
			View v = createPage(images[i]);
			pages.add(v);
		}
		addDots(images.length);
	}

	private void addDots(int size) {
		for (int i = 0; i < size; i++) {
			View v = createDot();
			dotsLayout.addView(v);
		}
		// Selects the first dot by hand, since the pager does not call onPageSelected for the page
		// it starts on.
		View dot1 = dotsLayout.getChildAt(0);
		dot1.setSelected(true);
	}

	private View createDot() {
		LayoutInflater inflater = LayoutInflater
				.from(this.getApplicationContext());
		return inflater.inflate(R.layout.layout_dot, null);
	}

	private View createPage(int drawableId) {
		LayoutInflater inflater = LayoutInflater
				.from(this.getApplicationContext());
		View v = inflater.inflate(R.layout.item_guide, null);
		ImageView guideImg = (ImageView) v.findViewById(R.id.iguide_img);
		guideImg.setImageResource(drawableId);
		return v;
	}

	/**
	 * Finishing removes the guide from the back stack, so back from MainActivity does not return
	 * here.
	 */
	final void enterMain() {
		openActivity(MainActivity.class);
		finish();
	}

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

     public void onEnterClick(View view) {
         enterMain();
         // The click is logged after navigation has already started.
         StatEvents.logGuideClick(this, "guide_btn", "Home");
     }


    /**
     * The pages are prebuilt views. instantiateItem attaches the stored view and returns it as its
     * own key, isViewFromObject matches by identity, and destroyItem only detaches, so the same
     * view can be attached again later.
     */
    class GuidePagerAdapter extends PagerAdapter {
		private List<View> pages;

		public GuidePagerAdapter(List<View> pages) {
			this.pages = pages;
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pages.get(position));
			return pages.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pages.get(position));
		}
	}

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
