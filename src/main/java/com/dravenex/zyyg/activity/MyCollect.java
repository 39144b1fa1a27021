/*
 * Lists the user's saved items in a paged pull-to-refresh list and lets one be removed. initViews
 * builds a delete dialog, a list footer and an adapter sized to the screen width. initData creates
 * a CollectListUpdateHandler and, when no items are held, loads page 1 in mode 2. loadData starts
 * a CollectListLoadThread, and handleResult merges each result into the items list the adapter
 * draws from. A pick reported through onItemPicked goes to requestDelete, which shows the dialog
 * and runs a CollectSaveThread whose CollectDeleteResultHandler keeps the row position.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.ItemPickListener;
import com.dravenex.zyyg.adapter.MyCollectAdapter;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.MyCollectItem;
import com.dravenex.zyyg.entity.MyCollectList;
import com.dravenex.zyyg.ui.LoadingDialog;
import com.dravenex.zyyg.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyCollect extends BaseActivity implements
		ItemPickListener {
	AppContext appContext;
	LinearLayout progressLayout, noDataLayout, listContainer,loadFailLayout;
	View footerView;
	TextView footerMoreText;
	ProgressBar footerProgress;
	PullToRefreshListView listView;
	MyCollectAdapter adapter;
	Handler loadHandler;
	LoadingDialog deleteDialog;
	List items = new ArrayList();
	MyCollectList collectList = null;
	private LinearLayout titleBack;
	/**
	 * Running count of loaded entries; while it is zero, loadData swaps the list container for the
	 * progress view.
	 */
	int pageCount = 0;

	private Handler createLoadHandler(PullToRefreshListView listView,
			BaseAdapter adapter, TextView footerMoreText,
			ProgressBar footerProgress, int mode) {
		// initData passes 5 as the value named mode here, and it goes into the handler's third
		// argument.
		return new CollectListUpdateHandler(this, adapter, mode, listView,
				footerMoreText, footerProgress);
	}

	private void initViews() {
		noDataLayout=(LinearLayout)findViewById(R.id.no_data);
		progressLayout=(LinearLayout)findViewById(R.id.show_progressbar);
		loadFailLayout=(LinearLayout)findViewById(R.id.load_data_fail);
		titleBack = (LinearLayout) findViewById(R.id.head_title_back);

		listContainer = (LinearLayout) findViewById(R.id.my_list_view);

		appContext = (AppContext) getApplication();
		deleteDialog = new LoadingDialog(this);
		deleteDialog.setLoadingText("删除中...");
		// The delete dialog cannot be dismissed by touching outside it.
		deleteDialog.setCanceledOnTouchOutside(false);
		
		footerView = this.getLayoutInflater().inflate(
				R.layout.listview_footer, null);
		footerMoreText = (TextView) footerView.findViewById(R.id.listview_foot_more);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.listview_foot_progress);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The screen width in pixels goes to the adapter.
		adapter = new MyCollectAdapter(appContext, this, items, dm.widthPixels);
		// Registers this activity as the adapter's ItemPickListener, so picks on a row reach
		// onItemPicked.
		adapter.setCancelCollect(this);
		listView = (PullToRefreshListView) findViewById(R.id.my_collect_productlist);
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new CollectRefreshListener(this));
		listView.setOnScrollListener(new CollectScrollListener(this));
		listView.setOnItemClickListener(new CollectItemClickListener(this));

	}

	/**
	 * Mode 2 replaces the list and sets pageCount to count. Mode 3 appends entries not already
	 * listed and adds count. Any other mode is ignored.
	 */
	final void handleResult(int count, Object resultObj, int mode, int msgDescription) {
		switch (mode) {
			
		case 2:
			pageCount = count;
			// This local shadows the collectList field, which stays null.
			MyCollectList collectList =  (MyCollectList) resultObj;
			items.clear();
			items.addAll(collectList.getItems());
			break;
		case 3:
			MyCollectList moreList =  (MyCollectList) resultObj;
			// As in the account screen, the whole count is added before duplicates are dropped.
			pageCount = pageCount + count;
			if (items.size() > 0) {
				// append only the entries that are not listed yet
				for (MyCollectItem item : (List<MyCollectItem>) moreList.getItems()) {
					boolean listed = false;
					for (Iterator it = items.iterator(); it.hasNext();) {
						MyCollectItem listedItem = (MyCollectItem) it.next();
						// Entries match by collect code; a page arriving into an empty list skips
						// this check.
						if (item.getCollectCode().equals(listedItem.getCollectCode())) {
							listed = true;
							break;
						}
					}
					if (!listed)
						items.add(item);
				}
			} else {
				items.clear();
				items.addAll(moreList.getItems());
			}
			break;
		}
	}

	/**
	 * The failure and no-data layouts are always hidden. The progress view replaces the list only
	 * on a first load: with pageCount 0 the list is hidden, while with pageCount 12 a refresh
	 * keeps the list visible.
	 */
	final void loadData(Handler handler, int mode, int pageNo) {
		loadFailLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
		if (pageCount==0){
			listContainer.setVisibility(View.GONE);
			progressLayout.setVisibility(View.VISIBLE);
			
		}
		CollectListLoadThread thread = new CollectListLoadThread(this, pageNo, mode, handler);
		thread.start();
	}

	private void requestDelete(String key, String productId, String auctionCode, String saleChannel, String flag,final int position) {
		deleteDialog.show();
		// The row position travels with the result handler, so the delete result can be tied to
		// its row.
		CollectDeleteResultHandler result =new CollectDeleteResultHandler(this,position);
		CollectSaveThread collectSaveThread = new CollectSaveThread(this,key, productId, auctionCode, saleChannel, flag,result);
		collectSaveThread.start();
		
	}

	
	private void initData() {

		loadHandler = createLoadHandler(listView, adapter, footerMoreText,
				footerProgress, 5);
		if (items.isEmpty()) {
			// Mode 2 replaces the list and sets pageCount to the page's count.
			loadData(loadHandler, 2, 1);
		}

	}

	@Override
	public void onItemPicked(int position, String collectcode) {
		// The collect code goes in the product slot, with auction code "0", sale channel "0" and flag
		// "1".
		requestDelete(appContext.getkey(), collectcode, "0", "0", "1",position);
		
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_collect);
		// initViews runs before initData, because initData hands the list view, adapter and footer
		// views to the handler.
		initViews();
		initData();
		titleBack.setOnClickListener(new MyCollectBackListener(this));
		loadFailLayout.setOnClickListener(new CollectRefreshClickListener(this));
	}

}
