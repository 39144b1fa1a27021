package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached views for one order row, so recycling skips findViewById.
 */
public class OrderRowHolder {
	LinearLayout rowLayout;
	ImageView iconView;
	TextView nameView;
	TextView dateView;
	TextView statusView;
	TextView priceView;
	TextView countView;
	TextView totalView;
	TextView actionView;
}
