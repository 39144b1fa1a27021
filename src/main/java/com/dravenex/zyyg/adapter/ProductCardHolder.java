package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached views for one product card row, including its row layout.
 */
public class ProductCardHolder {
	public LinearLayout rowLayout;
	public ImageView iconView;
	public TextView nameView;
	public TextView countView;
	public TextView priceView;
	public TextView extraView;
}
