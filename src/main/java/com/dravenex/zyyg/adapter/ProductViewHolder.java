package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views for one online auction row, so recycling skips findViewById.
 */
public class ProductViewHolder {
	public TextView nameView;
	public TextView endTimeView;
	public TextView nowPriceView;
	public TextView biddingNumView;
	public ImageView iconView;
}
