/*
 * Shows the auction theme list in a pull-to-refresh list backed by BiddingThemeAdapter over the
 * themes list. onCreate shows only the progress panel and calls loadThemes(0), which starts a
 * BiddingThemeLoadThread with this activity and the load type. Tapping the no-data or load-failure
 * panel goes to a reload listener, and Back goes to a DoubleBackExitHelper.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.BiddingThemeAdapter;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.BiddingThemeList;
import com.dravenex.zyyg.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BiddingThemeActivity extends BaseActivity {
	/** pull控件视图 */
	PullToRefreshListView listView;
	/** 拍卖会列表适配器 */
	BiddingThemeAdapter adapter;
	/** 拍卖会列表信息集 */
	BiddingThemeList themeList = new BiddingThemeList();
	/**
	 * The list handed to the adapter in initViews; themeList is kept alongside it.
	 */
	List themes = new ArrayList();
	/** 加载中 */
	private LinearLayout progressLayout;
	/** 无数据 */
	LinearLayout noDataLayout;
	/** 获取数据失败 */
	LinearLayout loadFailLayout;
	/** 分类 */
	private Button categoryButton;
	private DoubleBackExitHelper backKeyHandler;
	
	AppContext appContext;

	/**
	 * Created when the field is set up, with this activity, before onCreate runs.
	 */
	Handler handler = new BiddingThemeHandler(this);
	
	/** 初始化控件 */
	private void initViews() {
		this.appContext = (AppContext) getApplication();
		this.listView = (PullToRefreshListView) findViewById(R.id.bidding_myList);
		this.progressLayout = (LinearLayout) findViewById(R.id.bidding_show_progressbar);
		this.noDataLayout = (LinearLayout) findViewById(R.id.bidding_no_data);
		this.loadFailLayout = (LinearLayout) findViewById(R.id.bidding_load_data_fail);
		this.categoryButton = (Button) findViewById(R.id.bidding_category);
		// Created in initViews, so onKeyDown depends on initViews having run.
		this.backKeyHandler = new DoubleBackExitHelper(this);
		this.adapter = new BiddingThemeAdapter(appContext, BiddingThemeActivity.this,themes);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new BiddingThemeRefreshListener(this));
		listView.setOnScrollListener(new BiddingThemeScrollListener(this));
		listView.setOnItemClickListener(new BiddingThemeItemClickListener(this));
	}

	/**
	 * Returns at once, and the loading runs on its own thread.
	 */
	final void loadThemes(int loadType) {
		new BiddingThemeLoadThread(this, loadType).start();
	}

	/**
	 * The order here is progress, no-data, failure, list, which differs from AddressActivity's
	 * version. onCreate passes VISIBLE first so that only progress shows.
	 */
	final void setSectionVisibility(int progress, int noData, int loadFail,
			int listVisibility) {
		this.progressLayout.setVisibility(progress);
		this.noDataLayout.setVisibility(noData);
		this.loadFailLayout.setVisibility(loadFail);
		this.listView.setVisibility(listVisibility);
	}

	/** 为控件设置监听事件 */
	private void setListeners() {
		this.categoryButton
				.setOnClickListener(new BiddingThemeCategoryClickListener(this));
		// Each panel gets its own BiddingThemeReloadClickListener instance built from this
		// activity.
		this.noDataLayout
				.setOnClickListener(new BiddingThemeReloadClickListener(this));
		this.loadFailLayout
				.setOnClickListener(new BiddingThemeReloadClickListener(this));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bidding_theme);
		initViews();
		setListeners();
		// Must come after initViews, which looks up the four sections this call changes.
		setSectionVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE);
		loadThemes(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is handed entirely to backKeyHandler and its result is returned. super.onKeyDown,
			// including BaseActivity's keyView forwarding, never runs for Back.
			return this.backKeyHandler.handleBackKey(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}
}
