/*
 * Shows a three-page guide. initViews inflates three layouts in fixed order, wraps them in a
 * GuidePagerAdapter and sets it on the ViewPager, registering this activity as the page-change
 * listener. All three listener callbacks are empty, so scrolling or selecting a page triggers
 * nothing here.
 */
package com.dravenex.zyyg.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {
	private List pages;
	private ViewPager viewPager;
	private GuidePagerAdapter pagerAdapter;

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(this);
		this.pages = new ArrayList();
		// The order these pages are added to the list is the order they are given to the adapter.
		this.pages.add(inflater.inflate(R.layout.what_new_one, null));
		this.pages.add(inflater.inflate(R.layout.what_new_two, null));
		this.pages.add(inflater.inflate(R.layout.what_new_three, null));
		this.pagerAdapter = new GuidePagerAdapter(this.pages, this);
		this.viewPager = (ViewPager) this.findViewById(R.id.viewpager);
		this.viewPager.setAdapter(this.pagerAdapter);
		this.viewPager.setOnPageChangeListener(this);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.guide);
		this.initViews();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}
}
