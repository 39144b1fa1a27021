package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached views for one goods row of an order, including its deposit line.
 */
public class ProductCardHolder {
	public LinearLayout promiseLayout;
	public ImageView iconView;
	public TextView nameView;
	public TextView priceView;
	public TextView numberView;
	public TextView promiseView;
}
