package com.dravenex.zyyg.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenex.zyyg.ui.MultiListView;

/**
 * Cached views for one order-center row: the platform order's views and buttons, and the bidding
 * order's layout with its own notice, pay, cancel and receive controls.
 */
public class OrderCenterHolder {
	TextView orderNoView;
	TextView payMoneyView;
	TextView platformNoticeView;
	TextView artsCountView;
	TextView statusView;
	TextView dateView;
	Button payButton;
	Button cancelButton;
	MultiListView  detailListView;
	
	public LinearLayout biddingLayout;
	public LinearLayout platformLayout;
	public TextView biddingNoticeView;
	public Button biddingPayButton;
	public TextView biddingDateView;
	
	public Button receiveButton;
	public Button biddingCancelButton;
	public Button biddingReceiveButton;
}
