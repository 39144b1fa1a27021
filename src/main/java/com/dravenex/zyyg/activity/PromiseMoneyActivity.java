/*
 * Shows a paged list of deposit items in a pull-to-refresh list with a "more" footer, plus a
 * frozen-amount field. loadPage hides the error and empty views, shows a full-screen progress view
 * only before the first page has been handled, and starts PromiseMoneyLoadThread. handleResult
 * applies a result by refresh mode, either replacing the list from moneyList or merging a response
 * into it, and moves pageIndex. onCreate requests page "1" in replace mode and wires the back and
 * retry layouts.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.PromiseMoneyAdapter;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.PromiseMoneyItem;
import com.dravenex.zyyg.entity.PromiseMoneyList;
import com.dravenex.zyyg.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PromiseMoneyActivity extends BaseActivity{
	PullToRefreshListView listView;
	private LinearLayout backLayout;
	private AppContext appContext;
	LinearLayout loadFailLayout;
	LinearLayout noDataLayout;
	/**
	 * The same list object is given to PromiseMoneyAdapter, and handleResult changes it in place.
	 */
	List items = new ArrayList();
	PromiseMoneyAdapter adapter;
	PromiseMoneyList moneyList = null;
	View footerView;
	ProgressBar footProgress;
	TextView footMoreText;
	TextView frozenMoneyView;
	LinearLayout progressLayout;
	/**
	 * Stays 0 until a result moves it, and loadPage shows the full-screen progress view only while
	 * it is 0.
	 */
	int pageIndex = 0;
	Handler handler = new PromiseMoneyListHandler(this);
	
	private void initViews() {
		appContext = (AppContext) getApplication();
		backLayout = (LinearLayout) findViewById(R.id.head_title_back);
		adapter = new PromiseMoneyAdapter(appContext, this,items);
		listView = (PullToRefreshListView) findViewById(R.id.promise_money_list);
		footerView = getLayoutInflater().inflate(R.layout.listview_footer,
				null);
		footMoreText = (TextView) footerView
				.findViewById(R.id.listview_foot_more);
		// The footer is added before setAdapter, as older ListView versions require.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		loadFailLayout = (LinearLayout) findViewById(R.id.load_data_fail);
		noDataLayout = (LinearLayout) findViewById(R.id.no_data);
		progressLayout = (LinearLayout) findViewById(R.id.show_progressbar);
		footProgress = (ProgressBar) footerView
				.findViewById(R.id.listview_foot_progress);
		
		frozenMoneyView = (TextView)findViewById(R.id.my_frozen_view_Money);
		
		listView.setOnRefreshListener(new PromiseMoneyLoadMoreListener(this));
		listView.setOnScrollListener(new PromiseMoneyScrollListener(this));
	}

	/**
	 * refreshType 2 replaces items with the moneyList field, not with response, so that field
	 * must be set first, and pageIndex becomes what. Mode 3 merges response and adds what to
	 * pageIndex. Any other mode changes nothing.
	 */
	final void handleResult(int what, Object response, int refreshType,
			int extra) {
		switch (refreshType) {
		case 2:
			pageIndex = what;
			items.clear();
			items.addAll(moneyList.getDepositList());
			break;
		case 3:
			PromiseMoneyList newList = (PromiseMoneyList) response;
			pageIndex += what;
			// Example: items hold codes A and B, and the response holds A and C; only C is
			// appended. Each new item is compared against the list as it stands, including items
			// added earlier in the same pass, so a code repeated inside one response is added
			// once.
			if (this.items.size() > 0) {
				// append only items whose goods code is not listed yet
				Iterator newItems = newList.getDepositList().iterator();

				while (newItems.hasNext()) {
					boolean found = false;
					PromiseMoneyItem newItem = (PromiseMoneyItem) newItems.next();
					Iterator iterator = items.iterator();

					while (iterator.hasNext()) {
						PromiseMoneyItem heldItem = (PromiseMoneyItem) iterator
								.next();
						if (!newItem.getGoodsCode().equals(
								heldItem.getGoodsCode())) {
							continue;
						}
						// found stays true once set; the inner loop keeps scanning but cannot undo
						// a match.
						found = true;
					}

					if (!found)
						items.add(newItem);
				}
			} else {
				// When the list is empty, the whole response is taken as is, without removing
				// duplicates.
				items.clear();
				items.addAll(newList.getDepositList());
			}
			break;

		}
	}

	final void loadPage(String page, int refreshType) {
		// Error and empty views are hidden on every request; the list is hidden only for a load
		// before the first result.
		this.loadFailLayout.setVisibility(View.GONE);
		this.noDataLayout.setVisibility(View.GONE);
		if (pageIndex == 0) {
			this.listView.setVisibility(View.GONE);
			progressLayout.setVisibility(View.VISIBLE);
		}
		new PromiseMoneyLoadThread(this, page, refreshType).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promise_money);
		initViews();
		// The first load requests page "1" in replace mode.
		loadPage("1", 2);
		backLayout.setOnClickListener(new PromiseMoneyCloseListener(this));
		loadFailLayout.setOnClickListener(new PromiseMoneyRetryListener(this));
	}

}
