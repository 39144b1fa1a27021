/*
 * Lists personal tailoring products in a pull-to-refresh list with a right-hand sliding filter
 * menu. onCreate builds the views and the menu, requests the first page and the filter options on
 * worker threads, then binds listeners. Pages come back through handlers to updatePageData, which
 * merges into or replaces items and keeps a running goods count in pageIndex; the list adapter is
 * built on items. Filter choices returned to onActivityResult are stored by field name through
 * setFilterValue, and the artist value is the keyword the first load sends.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.PersonalTailorAadpter;
import com.dravenex.zyyg.adapter.SelectDataAdapter;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.MainSelectData;
import com.dravenex.zyyg.entity.PersonalTailorItem;
import com.dravenex.zyyg.entity.PersonalTailorList;
import com.dravenex.zyyg.ui.MultiListView;
import com.dravenex.zyyg.ui.PullToRefreshListView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PersonalTailorActivity extends BaseActivity {

	LinearLayout noDataLayout;
	LinearLayout progressLayout;
	LinearLayout loadFailLayout;
	LinearLayout menuNoDataLayout;
	LinearLayout menuProgressLayout;
	LinearLayout menuLoadFailLayout;
	private LinearLayout backLayout;
	private TextView searchView;
	// 右侧滑动菜单
	SlidingMenu slidingMenu;
	FrameLayout overlayLayout;
	// 当前选择的筛选项
	TextView labelView;
	TextView valueView;
	int requestCode;


	/**
	 * 根据筛选字段名保存对应的code
	 * 
	 * @param fieldName
	 *            选择的字段名
	 * @param fieldCode
	 *            选择的字段内容
	 */
	private void setFilterValue(String fieldName, String fieldCode) {
		// The label must match exactly. A label outside this chain leaves every field unchanged.
		if ("艺术家".equals(fieldName))
			this.artist = fieldCode;
		else if ("烧成方式".equals(fieldName))
			this.firingMethod = fieldCode;
		else if ("价格".equals(fieldName))
			this.price = fieldCode;
		else if ("尺寸".equals(fieldName))
			this.size = fieldCode;
		else if ("平尺".equals(fieldName))
			this.flatSize = fieldCode;
		else if ("属性".equals(fieldName))
			this.attribute = fieldCode;
		else if ("创作风格".equals(fieldName))
			this.creationStyle = fieldCode;
		else if ("国籍".equals(fieldName))
			this.attribute = fieldCode;
		else if ("版数".equals(fieldName))
			this.editionCount = fieldCode;
		else if ("高度".equals(fieldName))
			this.height = fieldCode;
		else if ("种类".equals(fieldName))
			this.category = fieldCode;

	}

	AppContext appContext;
	PullToRefreshListView listView;
	View footerView;
	MultiListView selectList;
	Button confirmButton;
	TextView footerMoreText;
	ProgressBar footerProgress;
	// 动画效果
	final AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
	private PersonalTailorAadpter adapter;
	SelectDataAdapter filterAdapter;
	Handler pageHandler;
	boolean fadeOnMenuOpen = true;
	/**
	 * The list adapter is built on this list, and updatePageData changes it in place with clear
	 * and addAll rather than assigning a new list.
	 */
	List items = new ArrayList();
	PersonalTailorList pageData = null;
	// 当前页码
	int pageIndex = 0;
	/**
	 * Backs filterAdapter in the sliding menu the same way items backs the product list.
	 */
	List menuItems = new ArrayList();
	MainSelectData filterData = null;

	private String materialFilter = "";
	private String themeFilter = "";
	private String firingMethod = "";
	private String yearFilter = "";
	private String colorFilter = "";
	private String priceRangeFilter = "";
	private String sizeRangeFilter = "";
	// 价格
	private String price = "";
	// 尺寸
	private String size = "";
	// 平尺
	private String flatSize = "";
	// 创作风格
	private String creationStyle = "";
	// 艺术家
	String artist = "";
	// 属性
	private String attribute = "";
	// 高度
	private String height = "";
	// 版数
	private String editionCount = "";
	// 种类
	private String category = "";

	
	/**
	 * 创建下拉获取的数据的Handler
	 *         
	 * @param list
	 *            显示结果列表
	 * @param adapter
	 *            列表的adapter
	 * @param textIndicator
	 *            更多的文字提示
	 * @param progressBar
	 *            正在载入的进度条
	 */
	private Handler createLoadMoreHandler(PullToRefreshListView list,
			BaseAdapter adapter, TextView textIndicator,
			ProgressBar progressBar) {
		// Binds this activity, the adapter, the list and the footer views into one
		// TailorListRefreshHandler, so a loaded page can update all of them.
		return new TailorListRefreshHandler(this, adapter, list, textIndicator,
				progressBar);
	}

	/**
	 * Created at field initialisation with this activity, before onCreate runs.
	 */
	Handler tailorHandler = new TailorLoadHandler(this);
	
	/**
	 * 发起网络请求并显示进度条
	 * @param page
	 *            请求页号
	 * @param handler
	 *            接收结果的handler
	 * @param requestType
	 *            请求类型
	 * @param keywords
	 *            搜索条件（搜索数据时用）
	 */
	private void startLoading(int page, Handler handler, int requestType,
			String keywords) {
		// 设置控件可见性
		loadFailLayout.setVisibility(View.GONE);
		// Both the failure and empty states are cleared on every request, so a retry starts from a
		// neutral screen.
		noDataLayout.setVisibility(View.GONE);
		// 尚未加载任何页时才显示进度提示
		if (this.pageIndex == 0) {
			// pageIndex is 0 only before any goods have been counted, so only the first load hides
			// the list behind the full-page progress; later loads keep the list visible.
			listView.setVisibility(View.GONE);
			progressLayout.setVisibility(View.VISIBLE);
		}
		// 发起请求
		new TailorDataLoadThread(this, page, keywords, requestType, handler)
				.start();
	}

	/**
	 * 当请求的结果获得时，调用这个函数来实现页面数据的刷新
	 */
	final void updatePageData(int goodsCount, Object data, int refreshType) {
		// Type 3 appends; types 2 and 4 replace the list and reset the count. Any other type
		// changes nothing.
		switch (refreshType) {
		case 3:
			PersonalTailorList newList = (PersonalTailorList) data;
			// The field grows by the passed goods count, so 20 plus 20 gives 40 after the second page.
			this.pageIndex += goodsCount;
			// New items are deduplicated by goods code. For example, items A, B plus a page A, C
			// gives A, B, C. Each new item scans the whole list, so the cost grows with the list
			// size times the page size.
			if (items.size() > 0) {
				for (PersonalTailorItem detailItem : (List<PersonalTailorItem>) newList.getGoodsList()) {
					boolean find = false;
					for (Iterator iterator = items.iterator(); iterator
							.hasNext();) {
						PersonalTailorItem categoryItem = (PersonalTailorItem) iterator
								.next();
						if (detailItem.getGoodsCode().equals(
								categoryItem.getGoodsCode())) {
							find = true;
							break;
						}
					}
					if (!find) {
						// 要显示的数据源更新
						items.add(detailItem);
					}
				}
			} else {
				// On an empty list the page is copied as it is, so duplicates within that one page
				// are not filtered.
				items.clear();
				items.addAll(newList.getGoodsList());
			}
			break;
		case 2:
			// Replacing sets the count to this response's goods count instead of adding to it.
			this.pageIndex = goodsCount;
			PersonalTailorList resetList = (PersonalTailorList) data;
			this.items.clear();
			items.addAll(resetList.getGoodsList());
			break;
		case 4:
			this.pageIndex = goodsCount;
			PersonalTailorList keywordList = (PersonalTailorList) data;
			items.clear();
			items.addAll(keywordList.getGoodsList());
			break;
		}

	}

	/**
	 * 供同包其他类调用startLoading
	 */
	static void loadPage(PersonalTailorActivity activity, int page,
			Handler handler, int requestType, String keywords) {
		// A static package-level entry point, so classes given this activity can trigger
		// startLoading, which is private.
		activity.startLoading(page, handler, requestType, keywords);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		
		overlayLayout = (FrameLayout) findViewById(R.id.enhance_jh);
		overlayLayout.getBackground().setAlpha(80); // 背景透明度设为80（0~255）
		// The fade-in gets its 350 ms duration here, once, before any listener can play it.
		fadeIn.setDuration(350);
		// 主界面
		noDataLayout = (LinearLayout) this.findViewById(R.id.no_data);
		progressLayout = (LinearLayout) this
				.findViewById(R.id.show_progressbar);
		loadFailLayout = (LinearLayout) this
				.findViewById(R.id.load_data_fail);
		backLayout = (LinearLayout) this.findViewById(R.id.head_title_back);
		searchView  = (TextView) this.findViewById(R.id.search);
		searchView.setClickable(true);
		appContext = (AppContext) getApplication();
		// 定制加载列表
		listView = (PullToRefreshListView) this
				.findViewById(R.id.my_collect_list);
		// 设置滑动菜单
		setupSlidingMenu();
		footerView = getLayoutInflater().inflate(R.layout.listview_footer,
				null);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.listview_foot_progress);
		footerMoreText = (TextView) footerView
				.findViewById(R.id.listview_foot_more);
		adapter = new PersonalTailorAadpter(appContext, this, items);
		// The footer is added before setAdapter, which older ListView versions require.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		// 绑定监听器
		listView.setOnRefreshListener(new TailorLoadMoreListener(this));
		listView.setOnScrollListener(new TailorScrollListener(this));

	}

	
	/**
	 * 创建列表Handler，列表为空时加载第一页数据
	 */
	final void loadInitialData() {
		// pageHandler has to exist before startLoading, which hands it to the load thread.
		pageHandler = createLoadMoreHandler(listView, adapter, footerMoreText,
				footerProgress);
		// Loads nothing when items already holds data, so calling this again keeps the current
		// list.
		if (items.isEmpty()) {
			// 第一次显示时下载一页数据的内容
			startLoading(1, pageHandler, 4, artist);
		}
	}

	final void loadFilterOptions() {
		/**
		 * 读取筛选标签
		 */
		new TailorSelectDataThread(this).start();
	}

	/**
	 * 设置侧滑菜单
	 */
	public void setupSlidingMenu() {
		// 通过代码方式实现SlidingMenu
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.RIGHT); // 设置菜单的滑动方向，默认是LEFT，这里设为RIGHT
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width); // 菜单渐变效果宽度
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset); // 菜单展开时主页面剩余宽度
		slidingMenu.setFadeDegree(0.35f); // 主页面渐变出菜单的程度
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT); // 附着到Activity的方式
		// The menu views below are found through slidingMenu after this call sets the select
		// layout as its secondary menu. Looking them up earlier would find nothing.
		slidingMenu.setSecondaryMenu(R.layout.select);
		slidingMenu.setSecondaryShadowDrawable(R.drawable.shadowright);

		menuNoDataLayout = (LinearLayout) slidingMenu
				.findViewById(R.id.mno_data);
		menuProgressLayout = (LinearLayout) slidingMenu
				.findViewById(R.id.mshow_progressbar);
		menuLoadFailLayout = (LinearLayout) slidingMenu
				.findViewById(R.id.mload_data_fail);
		confirmButton = (Button) slidingMenu.findViewById(R.id.sure);
		selectList = (MultiListView) slidingMenu
				.findViewById(R.id.select_list);
		// The filter adapter shares menuItems, so filling that list later changes what this
		// adapter shows.
		filterAdapter = new SelectDataAdapter(this, menuItems);
		selectList.setAdapter(filterAdapter);
		// 绑定监听器
		slidingMenu.setOnCloseListener(new TailorMenuCloseListener(this));
		slidingMenu.setOnOpenedListener(new TailorMenuOpenListener(this));
		menuLoadFailLayout.setOnClickListener(new TailorRetryClickListener(this));
		selectList.setOnItemClickListener(new TailorItemClickListener(this));
		confirmButton.setOnClickListener(new TailorMenuToggleClickListener(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 返回选中的筛选值
		if (requestCode == this.requestCode && resultCode == RESULT_OK) {
			// An empty "data" extra leaves the value view and the filters unchanged. Otherwise the
			// current labelView text decides which filter field receives the returned code.
			if (!data.getStringExtra("data").equals("")) {
				valueView.setText(data.getStringExtra("data"));
				setFilterValue((String) labelView.getText(),
						data.getStringExtra("code"));
			}
		}
	}

	/**
	 * Activity的入口，在这里发起请求
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_tailor);
		// initViews must run first, because loadInitialData uses the list, adapter and footer
		// views it creates.
		initViews();
		loadInitialData();
		loadFilterOptions();
		// 绑定事件
		backLayout.setOnClickListener(new TailorBackClickListener(this));
		searchView.setOnClickListener(new TailorMenuButtonClickListener(this));
		loadFailLayout.setOnClickListener(new TailorReloadClickListener(this));
		listView.setOnItemClickListener(new TailorProductClickListener(this));
	}
}
