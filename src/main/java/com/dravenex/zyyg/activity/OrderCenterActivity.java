/*
 * Shows the user's orders in a pull-to-refresh list that can be filtered by status, and lets the
 * user delete, confirm receipt of, or pay for an order. Order pages are fetched on worker threads,
 * each given this activity, a page number, the status filter, a request type and a handler.
 * handleResult then merges each result into orderItems according to its request type. orderItems
 * is the same list the adapter was built over. A registered broadcast and each payment result both
 * trigger a refresh of request type 2 with the current filter.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.allinpay.appayassistex.APPayAssistEx;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.OrderCenterAdapter;
import com.dravenex.zyyg.adapter.OrderManager;
import com.dravenex.zyyg.adapter.OrderStatusDicAdapter;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.OrderItem;
import com.dravenex.zyyg.entity.OrderList;
import com.dravenex.zyyg.entity.PayInfo;
import com.dravenex.zyyg.ui.HorizontialListView;
import com.dravenex.zyyg.ui.LoadingDialog;
import com.dravenex.zyyg.ui.PullToRefreshListView;
import com.dravenex.zyyg.utils.PayParamUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单tab
 */
@SuppressLint({ "InflateParams", "HandlerLeak" })
public class OrderCenterActivity extends BaseActivity implements OrderManager{
	/**状态筛选条目尚待取用，默认是*/
	boolean statusItemsPending = true;
	/** 状态条件筛选字典码值  */
	String statusFilter = ""; // 默认全部
	
	/** 存放每页的订单条目对象 */
	List orderItems = new ArrayList();
	List statusItems = new ArrayList();
	
	int totalCount = 0;
	
	/** 当前选中的订单条目对象 */
	PayInfo selectedOrder = null;

	/** 订单类型,默认为"0" */
	String orderType = "0";

	/** 消息处理Handler */
	Handler handler = new OrderActionHandler(this);

	 /* 当前页号 */
	int pageNo;

	/** 加载动画 */
	LoadingDialog loadingDialog;

	/** 我的订单列表listview */
	PullToRefreshListView orderListView;

	/** 更多视图 */
	TextView footerMoreView;

	/** footView进度条 */
	ProgressBar footerProgress;

	/*** listAdapter 订单适配器 */
	OrderCenterAdapter orderAdapter;
	
	/** listAdapter */
	OrderStatusDicAdapter statusDicAdapter;
	
	/** 异步加载listview */
	Handler pageHandler;	

	/** 页脚 */
	View footerView;
	
	/**应用程序上下文 */
    AppContext appContext;
    
	// Registered in initViews and unregistered in onDestroy, so each activity instance registers
	// it exactly once.
	private MyReceiver receiver;
	
	/** 标题返回按钮 */
	private LinearLayout titleBackLayout;
		
	/** 页面加载失败 */
	LinearLayout loadFailLayout;
	
	/** 加载进度条 */
	LinearLayout progressLayout;
	
	/** 数据为空布局 */
	LinearLayout noDataLayout;
	
	/** 标题名字 */
	private TextView titleView;
	
	/**支付时需要的信息*/
	String payAmount;
	// prepareAndPay stores payAmount, payTime and payOrderId before it starts
	// PayMessageRequestThread, which is given only this activity, so these fields are how the
	// values reach it.
	String payTime;
	String payOrderId;
	
    /** listview状态条 */
	HorizontialListView statusListView;	
		
	/** 异步刷新我的订单列表Handler */
	private Handler createRefreshHandler(
			PullToRefreshListView lvOrderList,
			BaseAdapter lvOrderListAdapter, TextView footerMore,
			ProgressBar footerProgress, int pageSize) {
		// The pageSize argument is not passed to the handler; only the list, adapter and footer
		// views are.
		return new OrderListRefreshHandler(
				this, lvOrderList, lvOrderListAdapter, 
				footerMore, footerProgress);
	}
	
	/**初始化控件*/
	private void initViews() {
		// 根据传入的订单类型设置标题
		String type = getIntent().getStringExtra("orderType");
		titleView = (TextView) this.findViewById(R.id.order_title_name);
		// A non-empty "orderType" extra replaces the default "0" and picks the bidding title. This
		// must happen before the adapter is built below, because the adapter receives orderType.
		if (type != null && !"".equals(type)) {
			orderType = type;
			titleView.setText(R.string.order_bidding_name);
		} else {
			titleView.setText(R.string.order_briefness_name);
		}

		// 注册广播
		this.receiver = new MyReceiver(this);
		// The receiver listens only for this action string; any broadcast with it triggers a full
		// list refresh.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.dravenex.zyyg.orderCenter");
		registerReceiver(receiver, intentFilter);  
		
		// appContext must be set here, before the adapter is created, because it is passed to the
		// adapter's constructor.
		appContext = (AppContext) getApplication();	
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setLoadingText("正在处理");
		loadingDialog.setCanceledOnTouchOutside(false);
		titleBackLayout = (LinearLayout) this.findViewById(R.id.head_title_back);
		loadFailLayout = (LinearLayout) this.findViewById(R.id.load_data_fail);
		progressLayout = (LinearLayout) this.findViewById(R.id.show_progressbar);
		noDataLayout = (LinearLayout) this.findViewById(R.id.no_data);
			
		orderListView = (PullToRefreshListView) this.findViewById(R.id.order_all_list);
		statusListView = (HorizontialListView) this.findViewById(R.id.order_status_dic);
		
					
		// 加入底部“更多”栏及进度条
		footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
		footerMoreView = (TextView) footerView.findViewById(R.id.listview_foot_more);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.listview_foot_progress);
		orderListView.addFooterView(footerView);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.listview_foot_progress);
		
		// 初始化订单适配器
		orderAdapter = new OrderCenterAdapter(
				appContext,  OrderCenterActivity.this, orderItems, orderType);
		
		// Registers this activity as the adapter's OrderManager, whose removeOrder, confirmReceipt
		// and confirmPayment methods are implemented below.
		orderAdapter.setOrderManager(this);
		orderListView.setAdapter(orderAdapter);
		orderListView.setOnRefreshListener(new OrderReloadCallback(this));
		orderListView.setOnScrollListener(new OrderListScrollListener(this));
		statusListView.setOnItemClickListener(new OrderStatusItemClickListener(this));
		
	}
	
	 /** 根据状态显示页面 */
    void showState(int status) {
		// Only case 1 hides the no-data and failure layouts. Case 2 leaves them as they were, and
		// case 3 leaves the progress layout as it was. Any other value changes nothing.
		switch (status) {
		case 1: // 数据加载中
			progressLayout.setVisibility(View.VISIBLE);
			noDataLayout.setVisibility(View.GONE);
			this.loadFailLayout.setVisibility(View.GONE);
			orderListView.setVisibility(View.GONE);
			break;
		case 2: // 数据加载完毕
			orderListView.setVisibility(View.VISIBLE);
			this.progressLayout.setVisibility(View.GONE);
			break;
		case 3: // 数据加载失败
			this.orderListView.setVisibility(View.GONE);
			loadFailLayout.setVisibility(View.VISIBLE);
			break;
		}
	}
    
    /** 根据请求类别处理返回结果 */
	void handleResult(int count, Object result, int requestType) {
		// Type 2 (refresh) and type 4 (status filter) replace the list and set pageNo to count.
		// Type 3 (load more) adds count to pageNo and appends only new order numbers. Any other
		// type is ignored. result must be an OrderList for these three types, or the cast fails.
		switch (requestType) {
		
		/** 刷新处理结果 */
		case 2:		
			// 更新当前页数
			pageNo = count;
			OrderList orders = (OrderList) result;				
			// 替换当前集合
			orderItems.clear();
			orderItems.addAll(orders.getItems());			
			break;
			
		/** 上拉刷新处理结果 */
		case 3:
			// 获取订单列表
			OrderList moreOrders = ((OrderList) result);
			
			// 更新当前页数
			this.pageNo += count;			
			// 去重后，将所需要条目加入当前集合
			if (orderItems.size() > 0) {
				// Example: after a first-page load pageNo is 1, and a load-more with count 1
				// makes it 2. Items are matched by order number. Added items join orderItems, so
				// repeats within the same page are also dropped.
				for (OrderItem item : (List<OrderItem>) moreOrders.getItems()) {
					boolean isContain = false;
					for (OrderItem orderInfo : (List<OrderItem>) this.orderItems) {
						if (item.getOrderNo().equals(orderInfo.getOrderNo())) {
							isContain = true;
							break;
						}
					}
					if (!isContain) {
						orderItems.add(item);
					}
				}
			} else {
				// When the list is empty there is nothing to match against, so the whole page is
				// copied in and repeats inside it are kept.
				orderItems.clear();
				orderItems.addAll(moreOrders.getItems());
			}
			break;
			
		/** 按订单状态筛选处理结果 */
		case 4:
			// 更新当前页数
			pageNo = count;
		    OrderList filteredOrders = (OrderList) result;
			
			// 替换当前集合
			orderItems.clear();
			orderItems.addAll(filteredOrders.getItems());
			
			break;
		}
	}
	
	/** 发起删除订单的请求 */
	private void requestRemoveOrder(String orderNo, int position) {
		// 弹出加载框
		loadingDialog.show();
	    // The loading dialog is shown before the thread starts, so it is visible for the whole
	    // request.
	    new RemoveOrderThread(this,  orderNo, position).start();
	}
	

	/** 异步请求我的订单 */
	final void fetchOrders(final String statusDic, final int page,
			final Handler handler, final int requestType) {
		// Passes the caller's handler and request type through unchanged, so the same thread class
		// serves first load, refresh, load-more and filtering.
		new OrderListThread(
				OrderCenterActivity.this, page, statusDic,
				requestType, handler).start();
	}	
	
	/** 列表第一页数据加载 */
	private void loadFirstPage() {
		// 初始化加载处理器
		pageHandler = createRefreshHandler(
				orderListView, orderAdapter, footerMoreView, footerProgress, 20);
		// The loading state is always shown, but a fetch is made only when orderItems is empty. On
		// a fresh activity that means page 1 with request type 4 and the default filter "" (all
		// statuses).
		showState(1);
		if (orderItems.isEmpty()) {
			this.fetchOrders(statusFilter, 1, pageHandler, 4);
		}
	}

	/** 发起收货信息的请求 */
	private void confirmOrder(String orderNo) {
		// 弹出加载框
		this.loadingDialog.show();
		new ReceiveOrderThread(this, orderNo).start();
	}
	
	/** 支付订单确认信息 */
	private void prepareAndPay(String payAmount ,String payTime, String payOrderId) {
		// 弹出加载框
		loadingDialog.show();
		this.payAmount = payAmount;
		this.payTime = payTime;
		this.payOrderId = payOrderId;
		// The fields are assigned before start(), so the new thread sees all three values.
		new PayMessageRequestThread(this).start();
	}
	
	/**获取支付单号*/
	final void loadPayMessage() {
		// 弹出加载框
		loadingDialog.show();
		// Same pattern as the other actions: show the dialog first, then hand the work to a thread
		// that holds this activity.
		new PayMessageThread(this).start();
	}
	
	/** 删除已取消的订单 */
	@Override
	public void removeOrder(int position, String orderNo) {
		this.requestRemoveOrder(orderNo, position);
	}
	
	/** 确认收货 */
	@Override
	public void confirmReceipt(String orderNo) {
		this.confirmOrder(orderNo);
	}

	/** 确认支付 */
	@Override
	public void confirmPayment(String payAmount ,String payTime, String payOrderId) {
		this.prepareAndPay(payAmount, payTime, payOrderId);
	}
	
	/** 使用allinpay支付 */
	public void startAllinpay(String version, String merId, String orderId,
			String amount, String payTime, int click, String jsonPrm) {
		// The JSON object is serialised to a string for startPay. The payment outcome is read back
		// in onActivityResult.
		JSONObject paramObj =  PayParamUtil.buildPayParams(version, merId, orderId, amount, payTime, click, jsonPrm);	
		APPayAssistEx.startPay(OrderCenterActivity.this, paramObj.toString(),"00");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode 0 with data is parsed; any other result goes straight to super.
		if (resultCode == 0 && data != null) {
			String res = null;
			// 解析支付结果
			JSONObject retJson = null;
			try {
				retJson = new JSONObject(data.getExtras().getString("result"));
			    // res is assigned before the three reads that follow. If "payTime" is missing, for
			    // example, the JSONException is caught after res is already set, so a success can
			    // still be recognised. Those three values are read and discarded.
			    res = retJson.getString("allinpay_pay_res");
			    retJson.getString("payAmount");
			    retJson.getString("payTime");
			    retJson.getString("payOrderId");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			if(res != null && res.equals("allinpay_pay_success")) {
				Toast.makeText(getApplicationContext(), "支付成功,请刷新页面！", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext(), "支付失败,请继续支付！", Toast.LENGTH_SHORT).show();
			}
			// Refreshes whether the payment succeeded or failed: page 0, request type 2, current
			// filter. This replaces the list and sets pageNo to the returned count.
			this.fetchOrders(statusFilter, 0, pageHandler, 2);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * onCreate初始化函数
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come first so the findViewById calls in initViews find the views.
		// initViews must come before loadFirstPage, which needs the list view, adapter and footer.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_center);
		this.initViews();
		this.loadFirstPage();
		// Listeners are attached only after initViews, because that is where both layouts are
		// looked up.
		this.titleBackLayout.setOnClickListener(new OrderCenterBackClickListener(this));
		this.loadFailLayout.setOnClickListener(new OrderCenterRetryClickListener(this));
	}
	
	/**
	 * onDestory销毁
	 */
	@Override
	protected void onDestroy() {
		// Unregisters the receiver registered in initViews, so no refresh request is started after
		// the activity is destroyed.
		super.onDestroy();
		//注销广播
		unregisterReceiver(receiver);
	}

	/** 通过广播实现各个页面数据实时刷新  如：有数据的新增 */
	public class MyReceiver extends BroadcastReceiver {
		/**
		 * Holds the activity passed in so onReceive can reach its filter, handler and fetch
		 * method.
		 */
		final OrderCenterActivity activity;
	
		public MyReceiver(OrderCenterActivity orderCenterActivity) {
			activity = orderCenterActivity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Makes the same refresh request as after a payment, so a broadcast replaces the list
			// with the current filter's results.
			activity.fetchOrders(activity.statusFilter, 0, activity.pageHandler, 2);
		}      
	}
}
