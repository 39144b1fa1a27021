package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views for one product row, so recycling skips findViewById.
 */
public class ProductViewHolder {
	public TextView nameView;
	public TextView writerView;
	public TextView countView;
	public TextView priceView;
	public ImageView iconView;
}
