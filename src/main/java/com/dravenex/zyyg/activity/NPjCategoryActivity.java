/*
 * Category browsing screen with two panels: a category list paired with a child list, and a fixed
 * list of price ranges. The title comes from the "activity_name" extra, and that name is also
 * handed to the price adapter. onCreate finds the views and builds the adapters over the
 * categories and childCategories lists. loadIfEmpty then calls showLoading when no categories are
 * held, which starts a TotalCategoryLoadThread. The CategoryLoadHandler is created with the
 * activity when the object is constructed, before onCreate runs.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.CatergoryChildListviewAdapter;
import com.dravenex.zyyg.adapter.PjCategoryAdapter;
import com.dravenex.zyyg.adapter.PriceCategoryAdapter;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.TotalCategory;

import java.util.ArrayList;
import java.util.List;

public class NPjCategoryActivity extends BaseActivity {
	
	private RadioButton zoneRadio, priceRadio;
	ListView priceListView;
	private ListView childListView;
	private LinearLayout backLayout;
	ListView categoryListView;
	
	PjCategoryAdapter categoryAdapter;
	private PriceCategoryAdapter priceAdapter;
	CatergoryChildListviewAdapter childAdapter;
	ImageView categoryImage;

	int selectedPosition = -1;
	List categories = new ArrayList();
	List childCategories = new ArrayList();
	/**
	 * Thirteen display labels, leading spaces included, shown as they stand by
	 * PriceCategoryAdapter.
	 */
	private String[] priceRanges = new String[] { "  500-1千", "  1千-2千", "  2千-3千",
			"  3千-5千", "  5千-1万", "  1万-2万", "  2万-3万", "  3万-5万", "  5万-10万",
			"  10万-30万", "  30万-100万", "  100万-500万", "  500万以上" };
	TotalCategory totalCategory = new TotalCategory();
	LinearLayout progressLayout, loadFailLayout;
	private TextView titleView;
	String activityName;


	/**
	 * Seven drawable ids; the first and the last are the same drawable.
	 */
	int[] categoryIcons = { R.drawable.chineseprint,
			R.drawable.oilprint, R.drawable.modermart,
			R.drawable.sculpture, R.drawable.calligraphy,
			R.drawable.print, R.drawable.chineseprint };

	AppContext appContext;

	Handler handler = new CategoryLoadHandler(this);

	/**
	 * Hides the failure layout, shows progress and starts the load thread; it does not check
	 * whether a load is already running.
	 */
	final void showLoading() {
		loadFailLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.VISIBLE);
		TotalCategoryLoadThread thread = new TotalCategoryLoadThread(this);
		thread.start();
	}

	
	public void initViews() {
		titleView = (TextView) findViewById(R.id.title_name);
        // The starting intent must carry extras, since getExtras() returning null would throw
        // here.
        activityName = this.getIntent().getExtras().getString("activity_name");
        // Only the exact name "MainActivity" gives the first title; any other value, null
        // included, gives the second.
        if ("MainActivity".equals(activityName)) {
      	  titleView.setText("平价分类");
        } else {
      	  titleView.setText("竞价分类");
        }

		appContext = (AppContext) this.getApplication();
		backLayout = (LinearLayout) findViewById(R.id.head_title_back);
		zoneRadio = (RadioButton) findViewById(R.id.art_zone);
		priceRadio = (RadioButton) findViewById(R.id.art_price);
		priceListView = (ListView) findViewById(R.id.price_list);

		categoryListView = (ListView) findViewById(R.id.catergory_listview);
		childListView = (ListView) findViewById(R.id.catergory_child_listview);
		progressLayout  = (LinearLayout) findViewById(R.id.show_progressbar);
		loadFailLayout = (LinearLayout) findViewById(R.id.load_data_fail);
		categoryImage = (ImageView)findViewById(R.id.category_imgae);
		categoryAdapter = new PjCategoryAdapter(this, categories);
		categoryListView.setAdapter(categoryAdapter);

		priceAdapter = new PriceCategoryAdapter(this, priceRanges, activityName);
		priceListView.setAdapter(priceAdapter);

		childAdapter = new CatergoryChildListviewAdapter(this, childCategories);
		childListView.setAdapter(childAdapter);

	}

	public void loadIfEmpty() {
		if (categories.isEmpty()) {
			 showLoading();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.npj_category);
		initViews();
		// Must follow initViews, because showLoading uses the layouts that initViews finds.
		loadIfEmpty();

		categoryListView.setOnItemClickListener(new CategoryTabClickListener(this));
		childListView.setOnItemClickListener(new ChildCategoryClickListener(this));
		zoneRadio.setOnClickListener(new CategoryPanelShowListener(this));
		loadFailLayout.setOnClickListener(new CategoryReloadClickListener(this));
		priceRadio.setOnClickListener(new CategoryPanelHideListener(this));
		backLayout.setOnClickListener(new CategoryBackClickListener(this));
	}
}
