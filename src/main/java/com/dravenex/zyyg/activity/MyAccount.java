/*
 * Shows a paged account ledger with three tabs (all, in, out) and two balance text fields, loading
 * each page on a background thread. onCreate finds the views, wires the tabs and then calls
 * initData, which builds a MyAccountHandler with page size 5, shows the progress state and
 * requests page 1 in mode 4 when no items are held. loadData starts a MyAccountThread for the
 * chosen account type, page and mode. handleResult merges a result into the items list that the
 * adapter was built on. updateViewState switches among the progress, list and failure layouts and
 * locks the tabs while progress is shown.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.MyAccountAdapter;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.MyAccountItem;
import com.dravenex.zyyg.entity.MyAccountList;
import com.dravenex.zyyg.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyAccount extends BaseActivity {

	PullToRefreshListView listView;
	RadioButton allRadio, inRadio, outRadio;
	private TextView maybeMoneyView, frozenView;
	AppContext appContext;
	private MyAccountAdapter adapter;
	LinearLayout noDataLayout,progressLayout,loadFailLayout;
	View footerView;
	TextView footerMoreText;
	ProgressBar footerProgress;
	Handler handler;
	private LinearLayout titleBack;
	/**
	 * loadState is set to 1 by loadData; loadedCount is the running entry count kept by
	 * handleResult.
	 */
	int loadState, loadedCount;
	/**
	 * The adapter is built over this same list object, so handleResult's changes reach the list
	 * view; replacing the field instead of mutating it would detach the adapter.
	 */
	List items = new ArrayList();
	/**
	 * "-1" is the same type string the all tab uses in initTabs, so the first load fetches every
	 * entry.
	 */
	String accountType = "-1";
	int pageNo = 0;
	private int pageSize = 0;
	/**
	 * Values 0, 1 and 2 pick which tab updateTabClickable makes unclickable.
	 */
	int tabIndex = 0;

	private Handler createLoadHandler(PullToRefreshListView listView,
			BaseAdapter adapter, TextView footerMoreText, ProgressBar footerProgress,
			int pageSize) {
		return new MyAccountHandler(this, adapter, pageSize, listView, footerMoreText,
				footerProgress);
	}

	private View.OnClickListener createTabClickListener(Button tabButton,
			String accountType) {
		return new MyAccountTabClickListener(this, tabButton, accountType);
	}

	/**
	 * State 1 shows only the progress layout and disables all three tabs; states 2 and 3 show the
	 * list or the failure layout and then restore the tabs by tabIndex. Any other value changes
	 * nothing.
	 */
	final void updateViewState(int loadState) {
		switch (loadState) {
		case 1:
			progressLayout.setVisibility(View.VISIBLE);
			noDataLayout.setVisibility(View.GONE);
			loadFailLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			allRadio.setClickable(false);
			inRadio.setClickable(false);
			outRadio.setClickable(false);
			break;
		case 2:
			listView.setVisibility(View.VISIBLE);
			progressLayout.setVisibility(View.GONE);
			updateTabClickable();
			break;
		case 3:
			listView.setVisibility(View.GONE);
			loadFailLayout.setVisibility(View.VISIBLE);
			updateTabClickable();
			break;
		}
	}

	/**
	 * Mode 3 appends a page and adds count to loadedCount, e.g. 10 then 10 gives 20. Modes 2
	 * and 4 replace the list and reset loadedCount. Other modes leave everything untouched.
	 */
	final void handleResult(int count, Object resultObj, int mode) {
		switch (mode) {
		case 3:
			MyAccountList accountList = (MyAccountList) resultObj;
			// The full page count is added before duplicates are dropped, so 10 received with 2
			// already listed raises loadedCount by 10 while items grows by 8.
			loadedCount = loadedCount + count;
			maybeMoneyView.setText(accountList.getMaybeMoney());
			frozenView.setText(accountList.getFrozen());
			// With nothing listed yet the page is taken whole, without a duplicate check.
			if (items.size() > 0) {
				// append only the entries that are not listed yet
				for (MyAccountItem item : (List<MyAccountItem>) accountList.getItems()) {
					boolean listed = false;
					for (Iterator it = items.iterator(); it.hasNext();) {
						MyAccountItem listedItem = (MyAccountItem) it.next();
						// Entries match by bill code; each new entry is compared against every
						// listed one.
						if (item.getBillCode().equals(listedItem.getBillCode())) {
							listed = true;
							break;
						}
					}
					if (!listed)
						items.add(item);
				}
			} else {
				items.clear();
				items.addAll(accountList.getItems());
			}
			break;
		case 2:
			loadedCount = count;
			MyAccountList refreshList = (MyAccountList) resultObj;
			maybeMoneyView.setText(refreshList.getMaybeMoney());
			frozenView.setText(refreshList.getFrozen());
			items.clear();
			items.addAll(refreshList.getItems());
			break;
		case 4:
			loadedCount = count;
			MyAccountList queryList = (MyAccountList) resultObj;
			maybeMoneyView.setText(queryList.getMaybeMoney());
			frozenView.setText(queryList.getFrozen());
			items.clear();
			items.addAll(queryList.getItems());
			break;
		}
	}

	/**
	 * Only loadState changes here; the views are left for updateViewState to switch.
	 */
	final void loadData(String accountType, int pageNo, Handler handler,
			int mode) {
		loadState = 1;
		MyAccountThread thread = new MyAccountThread(this, pageNo, accountType,
				mode, handler);
		thread.start();
	}

	private void initViews() {
		appContext = (AppContext) getApplication();
		titleBack = (LinearLayout) findViewById(R.id.head_title_back);
		listView = (PullToRefreshListView) findViewById(R.id.account_all_list);
		allRadio = (RadioButton) findViewById(R.id.account_all);
		inRadio = (RadioButton) findViewById(R.id.account_in);
		outRadio = (RadioButton) findViewById(R.id.account_out);
		maybeMoneyView = (TextView) findViewById(R.id.maybeMoney);
		frozenView = (TextView) findViewById(R.id.frozen);

		footerView = getLayoutInflater().inflate(R.layout.listview_footer,
				null);
		footerMoreText = (TextView) footerView
				.findViewById(R.id.listview_foot_more);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.listview_foot_progress);
		// The footer is added before setAdapter runs, which older Android versions require.
		listView.addFooterView(footerView);

		noDataLayout = (LinearLayout) findViewById(R.id.no_data);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.listview_foot_progress);
		loadFailLayout = (LinearLayout) findViewById(R.id.load_data_fail);
		progressLayout  = (LinearLayout) findViewById(R.id.show_progressbar);
		adapter = new MyAccountAdapter(MyAccount.this, items);
		listView.setAdapter(adapter);

		listView.setOnRefreshListener(new MyAccountRefreshCallback(this));
		listView.setOnScrollListener(new MyAccountScrollListener(this));
	}

	/**
	 * The type strings are "-1" for all, "1" for in and "0" for out; the all tab starts disabled.
	 */
	private void initTabs() {
		allRadio.setOnClickListener(createTabClickListener(allRadio,
				"-1"));
		inRadio.setOnClickListener(createTabClickListener(inRadio,
				"1"));
		outRadio.setOnClickListener(createTabClickListener(outRadio,
				"0"));
		allRadio.setEnabled(false);
	}

	private void initData() {
		handler = createLoadHandler(listView, adapter, footerMoreText,
				footerProgress, 5);
		updateViewState(1);
		if (items.isEmpty()) {
			// Page 1 in mode 4 replaces the list and resets loadedCount to the result's count.
			loadData(accountType, 1, handler, 4);
		}

	}

	/**
	 * The tab for tabIndex becomes unclickable and the other two clickable; values outside 0 to 2
	 * leave all three as they were.
	 */
	public void updateTabClickable() {
		if (tabIndex == 0) {
			allRadio.setClickable(false);
			inRadio.setClickable(true);
			outRadio.setClickable(true);
		} else if (tabIndex == 1) {
			allRadio.setClickable(true);
			inRadio.setClickable(false);
			outRadio.setClickable(true);
		} else if (tabIndex == 2) {
			allRadio.setClickable(true);
			inRadio.setClickable(true);
			outRadio.setClickable(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_account);
		// initViews has to run first because initTabs, initData and the listeners below all use
		// the views it finds.
		initViews();
		initTabs();
		initData();
		titleBack.setOnClickListener(new MyAccountBackListener(this));
		loadFailLayout.setOnClickListener(new MyAccountQueryClickListener(this));
	}

}
