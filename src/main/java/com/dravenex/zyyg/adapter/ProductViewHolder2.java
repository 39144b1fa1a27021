package com.dravenex.zyyg.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Package-private view references for one product row, set only by adapters here.
 */
public class ProductViewHolder2 {
	TextView titleView;

	TextView priceView;

	TextView oldPriceView;

	TextView countView;

	TextView dateView;

	TextView statusView;

	TextView stockView;

	TextView timeView;

	LinearLayout container;

	ImageView imageView;

	Button actionButton;

}
