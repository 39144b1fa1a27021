package com.dravenex.zyyg.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views for one product entry inside a horizontally scrolling strip.
 */
public class ScrollProductHolder {
	public ImageView iconView;
	public TextView nameView;
	public TextView writerView;
	public TextView oldPriceView;
	public TextView priceView;
	public View dividerView;
	public HorizontalScrollView scrollView;
	public View footerView;
}
