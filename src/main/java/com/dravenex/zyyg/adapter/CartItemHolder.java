package com.dravenex.zyyg.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Package-private view references for one cart row, including its selection box.
 */
public class CartItemHolder {
	ImageView imageView;

	TextView titleView;

	TextView statusView;

	TextView priceView;

	TextView countView;

	TextView timeView;

	TextView quantityView;

	TextView subtotalView;

	LinearLayout container;

	CheckBox selectBox;

}
