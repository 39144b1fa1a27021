/*
 * Pages through a list of guide views in a ViewPager. The last page's iv_start button records in
 * first_pref that the guide was seen, then starts HomeActivity and finishes the guide screen.
 */
package com.dravenex.zyyg.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.HomeActivity;

import java.util.List;

/**
 * 引导页的PagerAdapter: 最后一页的进入按钮记下"已看过引导", 然后进入首页.
 */
public class GuidePagerAdapter extends PagerAdapter {
	/**
	 * A raw List of ready-made page Views. Each page object is itself the key returned to the
	 * pager.
	 */
	private List pages;
	private Activity activity;

	public GuidePagerAdapter(List pages, Activity activity) {
		this.pages = pages;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page View serves as its own key, so this compares identity.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = (View) pages.get(position);
		// The same View object is added each time, and destroyItem removes it so it has no parent
		// before it is added again.
		container.addView(page);
		// Only the last page needs an iv_start view; if it lacks one, findViewById returns null
		// and this call throws.
		if (position == pages.size() - 1) {
			page.findViewById(R.id.iv_start).setOnClickListener(new GuideStartClickListener(this));
		}
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * 记下引导已看过, 以后启动直接进入首页
	 */
	void markGuideSeen() {
		SharedPreferences preferences = activity.getSharedPreferences("first_pref", Context.MODE_PRIVATE);
		// commit writes isFirstIn = false synchronously, so the flag is saved before openHome
		// leaves the screen.
		preferences.edit().putBoolean("isFirstIn", false).commit();
	}

	void openHome() {
		activity.startActivity(new Intent(activity, HomeActivity.class));
		// finish takes the guide off the back stack, so Back from the home screen does not return
		// to it.
		activity.finish();
	}
}
