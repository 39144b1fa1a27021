/*
 * Renders order rows, each with a nested list of that order's goods, in either a plain-order
 * layout or a bidding-order layout chosen by orderType ("0" or "10"). getView hides the action
 * buttons and the plain notice, then switches on the numeric order status code to show the buttons
 * and notice that fit the status and order type. Finally it shows one layout, hides the other and
 * attaches click listeners that capture this adapter and the order. Each bind builds a new
 * OrderItemAdapter for the nested list.
 */
package com.dravenex.zyyg.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.OrderItem;
import com.dravenex.zyyg.ui.LoadingDialog;
import com.dravenex.zyyg.ui.MultiListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单中心数据适配器
 * orderType 为 "0" 时显示普通订单布局，为 "10" 时显示竞价订单布局
 *
 */
public class OrderCenterAdapter extends BaseAdapter {
    private List orders = new ArrayList(); // 订单集合

    private LayoutInflater listContainer; // 视图容器
    private Context context;
    /**
     * Overwritten on every getView call, so it holds only the nested adapter of the most recently
     * bound row.
     */
    private OrderItemAdapter orderItemAdapter;
    /**
     * Set only through setOrderManager; null until then.
     */
    OrderManager orderManager;
    AlertDialog myDialog = null;
    /**
     * Replaced by the constructor argument; only "0" and "10" select a layout in getView.
     */
    String orderType ="0";
    private LoadingDialog loading;
    Activity activity;
	private AppContext appContext;		//全局Context


    public OrderCenterAdapter(AppContext appContext, Context context, List theList, String orderType) {
	this.context = context;
	// The context must be an Activity, or this cast throws ClassCastException.
	activity = (Activity) context;
	// One loading dialog per adapter, created with its processing text ready.
	loading = new LoadingDialog(this.context);
	loading.setLoadingText("正在处理。。。");
	listContainer = LayoutInflater.from(context);
	orders = theList;
	this.orderType = orderType;
	this.appContext = appContext;
    }

    @Override
    public int getCount() {
	return orders.size();
    }

    @Override
    public Object getItem(int position) {
	return null;
    }

    @Override
    public long getItemId(int position) {
	return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
	OrderCenterHolder holder = null;
	if (convertView == null) {
	    convertView = listContainer.inflate(R.layout.order_center_item, null);
	    holder = new OrderCenterHolder();
	    holder.cancelButton = (Button) convertView.findViewById(R.id.cancel_order);
	    holder.payButton = (Button) convertView.findViewById(R.id.pay_order);
	    holder.receiveButton = (Button) convertView.findViewById(R.id.receive_order);
	    holder.orderNoView = (TextView) convertView.findViewById(R.id.order_num);
	    holder.artsCountView = (TextView) convertView.findViewById(R.id.arts_num);
	    holder.payMoneyView = (TextView) convertView.findViewById(R.id.order_price);
	    holder.dateView = (TextView) convertView.findViewById(R.id.order_time);
	    holder.statusView = (TextView) convertView.findViewById(R.id.oreder_sales_method);
	    holder.detailListView = (MultiListView) convertView.findViewById(R.id.child_order_list);
	    holder.platformNoticeView = (TextView) convertView.findViewById(R.id.order_view);

	    // 标记竞拍交易类型的布局
	    holder.biddingLayout = (LinearLayout) convertView.findViewById(R.id.order_bidding_view1);
	    // platformLayout and biddingLayout are the two alternative layouts that the orderType
	    // check at the end of getView toggles.
	    holder.platformLayout = (LinearLayout) convertView.findViewById(R.id.order_briefness_view);

	    // 标记竞拍交易的控件
	    holder.biddingNoticeView = (TextView) convertView.findViewById(R.id.order_bidding_data_view);
	    holder.biddingPayButton = (Button) convertView.findViewById(R.id.pay_order_bidding_but);
	    holder.biddingCancelButton = (Button) convertView.findViewById(R.id.cancel_order_bidding_but);
	    holder.biddingDateView = (TextView) convertView.findViewById(R.id.order_bidding_time);
	    holder.biddingReceiveButton = (Button) convertView.findViewById(R.id.receive_bidding_order);
	    convertView.setTag(holder);
	} else {
	    holder = (OrderCenterHolder) convertView.getTag();
	}
	// Entries must be OrderItem instances; any other type fails the cast.
	OrderItem order = (OrderItem) orders.get(position);
	holder.orderNoView.setText(order.getOrderNo());
	// The count comes from the goods list size, e.g. 3 goods give "共3件艺术品".
	holder.artsCountView.setText("共" + order.getGoods().size() + "件艺术品");
	// The server status text stays unless the switch below replaces it, which it does for codes 0
	// and 10.
	holder.statusView.setText(order.getOrderStatus());
	orderItemAdapter = new OrderItemAdapter(appContext,context, order,orderType);
	holder.detailListView.setAdapter(orderItemAdapter);
	holder.detailListView.setOnItemClickListener(new OrderItemClickListener(this,order));
	// A null or non-numeric status code makes Integer.valueOf throw NumberFormatException, and
	// getView fails.
	int orderStatus = Integer.valueOf(order.getOrderStatusCode());
	// The date line is the create-time string resource followed by the order's create time.
	holder.dateView.setText(activity.getString(R.string.order_create_time) + order.getCreateTime());

	// Recycled rows keep whatever was visible for their last order, so these views start hidden
	// and the switch only turns on what the current status needs.
	holder.cancelButton.setVisibility(View.GONE);
	holder.payButton.setVisibility(View.GONE);
	holder.platformNoticeView.setVisibility(View.GONE);
	holder.biddingReceiveButton.setVisibility(View.GONE);
	holder.receiveButton.setVisibility(View.GONE);
	// The bidding layout shows the creation time in its date view as well.
	holder.biddingDateView.setText(activity.getString(R.string.order_create_time) + order.getCreateTime());
	holder.biddingPayButton.setVisibility(View.GONE);
	holder.biddingCancelButton.setVisibility(View.GONE);
	// Codes 0 and 10 both mean unpaid and run identical steps, and code 30 also shows a receive
	// button. Unknown codes show nothing extra.
	switch (orderStatus) {
	case 0:
	    holder.statusView.setText("未付款");
	    if ("0".equals(orderType)) {
		holder.cancelButton.setVisibility(View.VISIBLE);
		holder.payButton.setVisibility(View.VISIBLE);
		holder.platformNoticeView.setVisibility(View.VISIBLE);
		SpannableStringBuilder style=new SpannableStringBuilder("请您在"+order.getTimeSpan()+"分钟内完成支付,否则订单将自动取消！");
		// Index 3 is just after "请您在", so red covers the four characters from the time value on. A
		// time span of 30 colours "30分钟", while 120 colours only "120分".
		style.setSpan(new ForegroundColorSpan(Color.RED),3,7,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		holder.platformNoticeView.setText(style);
	    } else {
		// Any orderType other than "0" takes the bidding branch here.
		holder.biddingPayButton.setVisibility(View.VISIBLE);
		holder.biddingCancelButton.setVisibility(View.VISIBLE);
		holder.biddingNoticeView.setVisibility(View.VISIBLE);
		SpannableStringBuilder style=new SpannableStringBuilder("请您在"+order.getTimeSpan()+"小时内完成支付否则订单自动取消，并扣除您的保证金！");
		// Same span as above: a time span of 24 colours "24小时".
		style.setSpan(new ForegroundColorSpan(Color.RED),3,7,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		holder.biddingNoticeView.setText(style);
		System.out.println("---------------竞价的  显示");
	    }

	    break;
	case 10:
	    holder.statusView.setText("未付款");
	    if ("0".equals(orderType)) {
		holder.cancelButton.setVisibility(View.VISIBLE);
		holder.payButton.setVisibility(View.VISIBLE);
		holder.platformNoticeView.setVisibility(View.VISIBLE);
		SpannableStringBuilder style=new SpannableStringBuilder("请您在"+order.getTimeSpan()+"分钟内完成支付,否则订单将自动取消！");
		style.setSpan(new ForegroundColorSpan(Color.RED),3,7,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		holder.platformNoticeView.setText(style);
	    } else {
		holder.biddingPayButton.setVisibility(View.VISIBLE);
		holder.biddingCancelButton.setVisibility(View.VISIBLE);
		holder.biddingNoticeView.setVisibility(View.VISIBLE);
		SpannableStringBuilder style=new SpannableStringBuilder("请您在"+order.getTimeSpan()+"小时内完成支付否则订单自动取消，并扣除您的保证金！");
		style.setSpan(new ForegroundColorSpan(Color.RED),3,7,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		holder.biddingNoticeView.setText(style);
		System.out.println("---------------竞价的  显示");
	    }
	    break;
	case 20:
	    if ("0".equals(orderType)) {
		holder.platformNoticeView.setVisibility(View.VISIBLE);
		holder.platformNoticeView.setText(R.string.order_hide_data_deliver_goods);
		holder.platformNoticeView.setVisibility(View.GONE);
	    } else {
		holder.biddingNoticeView.setVisibility(View.VISIBLE);
		holder.biddingNoticeView.setText(R.string.order_hide_data_deliver_goods);
		holder.biddingNoticeView.setVisibility(View.GONE);
	    }
	    break;
	case 30:
	    if ("0".equals(orderType)) {
		// Status 30 offers the receive button for the plain order type.
		holder.receiveButton.setVisibility(View.VISIBLE);
		holder.platformNoticeView.setVisibility(View.VISIBLE);
		holder.platformNoticeView.setText(R.string.order_hide_data_carting_goods);
		holder.platformNoticeView.setVisibility(View.GONE);
	    } else {
		holder.biddingReceiveButton.setVisibility(View.VISIBLE);
		holder.biddingNoticeView.setVisibility(View.VISIBLE);
		holder.biddingNoticeView.setText(R.string.bidding_receive_goods);
		holder.biddingNoticeView.setVisibility(View.GONE);
	    }
	    break;
	case 40:
	    if ("0".equals(orderType)) {
		holder.platformNoticeView.setVisibility(View.VISIBLE);
		holder.platformNoticeView.setText(R.string.bidding_end);
		holder.platformNoticeView.setVisibility(View.GONE);
	    } else {
		holder.biddingNoticeView.setVisibility(View.VISIBLE);
		holder.biddingNoticeView.setText(R.string.bidding_end);
		holder.biddingNoticeView.setVisibility(View.GONE);
	    }
	    break;
	case 50:
	    if ("0".equals(orderType)) {
		holder.platformNoticeView.setVisibility(View.VISIBLE);
		holder.platformNoticeView.setText(activity.getString(R.string.order_hide_data_cancel));
		holder.platformNoticeView.setVisibility(View.GONE);
	    } else {
		holder.biddingNoticeView.setVisibility(View.VISIBLE);
		holder.biddingNoticeView.setText(R.string.bidding_hide_data_cancel);
		holder.biddingNoticeView.setVisibility(View.GONE);
	    }
	    break;
	default:
	    break;
	}
	// An orderType other than "0" or "10" changes neither layout's visibility and attaches no
	// listeners.
	if ("0".equals(orderType)) {
	    // 显示平台的交易数据布局
	    holder.platformLayout.setVisibility(View.VISIBLE);
	    holder.biddingLayout.setVisibility(View.GONE);

	    holder.payMoneyView.setText("￥" + order.getPayMoney());
	    // Listeners are recreated on each bind so they capture this row's order rather than one
	    // from a recycled view.
	    holder.payButton.setOnClickListener(new OrderPaymentClickListener(this,order));
	    holder.receiveButton.setOnClickListener(new OrderReceiveClickListener(this,order));
	    // The cancel listeners in both layouts also capture the row position, unlike the other
	    // listeners here.
	    holder.cancelButton.setOnClickListener(new OrderCancelDialogClickListener(this,position,order));
	} else if ("10".equals(orderType)) {
	    // 显示竞拍的交易数据布局
	    holder.platformLayout.setVisibility(View.GONE);
	    holder.biddingLayout.setVisibility(View.VISIBLE);

	    // The bidding layout still fills the shared price view with the pay money.
	    holder.payMoneyView.setText("￥" + order.getPayMoney());
	    holder.biddingReceiveButton.setOnClickListener(new BiddingOrderReceiveClickListener(this,order));
	    // Pay in the bidding layout is wired to OrderDetailClickListener, not to the payment
	    // listener used by plain orders.
	    holder.biddingPayButton.setOnClickListener(new OrderDetailClickListener(this,order));
	    // 竞拍从平台购买后取消支付
	    holder.biddingCancelButton.setOnClickListener(new BiddingOrderCancelDialogClickListener(this,position,order));

	}
	return convertView;
    }

	public void setOrderManager(OrderManager orderManager) {
		this.orderManager = orderManager;
		
	}

	
}
