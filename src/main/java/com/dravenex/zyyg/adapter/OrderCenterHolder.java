package com.dravenex.zyyg.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenex.zyyg.ui.MultiListView;

/**
 * Cached views for one order-center row, including the empty text, retry button and three action
 * buttons.
 */
public class OrderCenterHolder {
	TextView nameView;
	TextView writerView;
	TextView countView;
	TextView priceView;
	TextView statusView;
	TextView dateView;
	Button payButton;
	Button cancelButton;
	MultiListView  detailListView;
	
	public LinearLayout firstRowLayout;
	public LinearLayout secondRowLayout;
	public TextView emptyTextView;
	public Button retryButton;
	public TextView tipView;
	
	public Button actionButtonOne;
	public Button actionButtonTwo;
	public Button actionButtonThree;
}
