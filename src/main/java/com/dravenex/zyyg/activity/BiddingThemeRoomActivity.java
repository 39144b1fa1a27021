/*
 * Shows the rooms of one auction theme passed in under "biddingData", with the theme name in the
 * title and a pull-to-refresh list with a footer. onCreate runs initViews, setListeners and
 * startLoad in that order. startLoad builds a BiddingLoadHandler from the list, the adapter and
 * the footer views, and if no rooms are held it starts a BiddingRoomLoadThread in replace mode.
 * updateRooms replaces or extends rooms from an OnlineList and moves page. loadRooms shows the
 * full-screen progress panel only while page is 0.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.OnLineAdapter;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.BiddingThemeItem;
import com.dravenex.zyyg.entity.OnlineItem;
import com.dravenex.zyyg.entity.OnlineList;
import com.dravenex.zyyg.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BiddingThemeRoomActivity extends BaseActivity {
	
	final int pageSize = 5;

	LinearLayout progressLayout;

	LinearLayout noDataLayout;

	LinearLayout loadFailLayout;
	 
	private TextView nameView;

	BiddingThemeItem themeItem;

	AppContext appContext;

	PullToRefreshListView listView;

	OnlineList roomList;

	OnLineAdapter adapter;

	List rooms = new ArrayList();

	private LinearLayout backLayout;

	View footerView;

	TextView moreText;

	ProgressBar footerProgress;

	/**
	 * 0 means nothing is loaded yet. loadRooms uses it to choose between the full-screen progress
	 * panel and keeping the list visible.
	 */
	int page = 0;

	/**
	 * Left null until startLoad, because the handler needs views that exist only after initViews.
	 */
	Handler handler;


	private Handler createHandler(PullToRefreshListView listView,
									 BaseAdapter adapter, TextView moreText, ProgressBar footerProgress) {
		// Each call builds a new handler tied to the given list, adapter and footer views.
		return new BiddingLoadHandler(this, adapter, listView, moreText,
				footerProgress);
	}

	/** 初始化视图元素 */
	private void initViews() {
		this.appContext = (AppContext) getApplication();
		// A missing extra leaves themeItem null, and the getAuctionName call just below then
		// fails.
		this.themeItem = (BiddingThemeItem) getIntent().getSerializableExtra(
				"biddingData");
		this.nameView = (TextView) findViewById(R.id.bidding_theme_room_name);
		this.nameView.setText(themeItem.getAuctionName());
		this.backLayout = (LinearLayout) findViewById(R.id.bidding_theme_room_back);

		this.progressLayout = (LinearLayout) findViewById(R.id.bidding_theme_room_show_progressbar);
		this.noDataLayout = (LinearLayout) findViewById(R.id.bidding_theme_room_no_data);
		this.loadFailLayout = (LinearLayout) findViewById(R.id.bidding_theme_room_load_data_fail);

		this.listView = (PullToRefreshListView) findViewById(R.id.bidding_theme_room_myList);

		this.footerView = getLayoutInflater().inflate(R.layout.listview_footer,
				null);
		this.moreText = (TextView) this.footerView
				.findViewById(R.id.listview_foot_more);
		this.footerProgress = (ProgressBar) this.footerView
				.findViewById(R.id.listview_foot_progress);
		this.listView.addFooterView(footerView);
		this.adapter = new OnLineAdapter(this.appContext,
				BiddingThemeRoomActivity.this, rooms);
		this.listView.setAdapter(this.adapter);
	}

	/** 获得新的竞拍房间列表数据 */
	void updateRooms(int count, Object entity, int loadMode,
			int loadAction) {
		// loadMode 2 replaces the rooms and sets page. loadMode 3 adds count to page
		// and appends. Any other mode changes nothing. entity must be an OnlineList.
		switch (loadMode) {
		case 2:
			this.page = count;
			OnlineList loadedRooms = (OnlineList) entity;
			this.rooms.clear();
			this.rooms.addAll(loadedRooms.getItems());
			break;
		case 3:
			OnlineList moreRooms = (OnlineList) entity;
			this.page += count;
			// With no rooms shown, mode 3 copies everything the way mode 2 does, but page still
			// grows by count.
			if (this.rooms.size() > 0) {
				for (Iterator newIterator = moreRooms.getItems().iterator(); newIterator
						.hasNext();) {
					OnlineItem item = (OnlineItem) newIterator.next();
					// Set to 1 when any shown room has the same goods code. For example, rooms A,
					// B plus loaded B, C leave A, B, C.
					int duplicate = 0;
					for (Iterator shownIterator = this.rooms.iterator(); shownIterator
							.hasNext();) {
						// 判断是否已有相同数据，有则不继续添加
						if (item.getGoodsCode().equals(
								((OnlineItem) shownIterator.next()).getGoodsCode())) {
							duplicate = 1;
							break;
						}
					}
					if (duplicate == 0) {
						this.rooms.add(item);
					}
				}
			} else {
				this.rooms.clear();
				this.rooms.addAll(moreRooms.getItems());
			}
			break;
		}
	}

	/** 加载竞拍房间列表 */
	final void loadRooms(Handler handler, int loadMode, int pageIndex) {
		this.loadFailLayout.setVisibility(View.GONE);
		this.noDataLayout.setVisibility(View.GONE);
		// Only the first load hides the list behind the progress panel; later loads leave it on
		// screen.
		if (this.page == 0) {
			this.listView.setVisibility(View.GONE);
			this.progressLayout.setVisibility(View.VISIBLE);
		}
		// The thread gets the handler the caller passes in, not a value read from the field.
		new BiddingRoomLoadThread(this, pageIndex, loadMode, handler)
				.start();
	}

	/** 设置监听事件 */
	private void setListeners() {
		this.listView
				.setOnRefreshListener(new BiddingThemeRoomLoadListener(this));
		this.listView.setOnScrollListener(new BiddingRoomScrollListener(this));
		this.listView.setOnItemClickListener(new BiddingItemClickListener(this));
		this.backLayout
				.setOnClickListener(new BiddingFinishClickListener(this));
		this.loadFailLayout
				.setOnClickListener(new BiddingReloadClickListener(this));
	}

	private void startLoad() {
		// Built here, after initViews has filled listView, adapter, moreText and footerProgress.
		// Building it when the field is set up would capture nulls.
		this.handler = createHandler(this.listView, this.adapter,
				this.moreText, this.footerProgress);
		// The first load runs only when no rooms are held yet. It uses load mode 2, which
		// replaces the list.
		if (this.rooms.isEmpty())
			loadRooms(this.handler, 2, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bidding_theme_room);
		initViews();
		setListeners();
		startLoad();
	}
}
