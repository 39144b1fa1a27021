package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views for one goods row: icon, name, count and price.
 */
public class GoodsHolder {
	public ImageView iconView;
	public TextView nameView;
	public TextView countView;
	public TextView priceView;
}
