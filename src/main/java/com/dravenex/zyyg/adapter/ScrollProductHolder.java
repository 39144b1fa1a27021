package com.dravenex.zyyg.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views for one favourite row, whose content and cancel button lie in a horizontally
 * scrolling strip.
 */
public class ScrollProductHolder {
	public ImageView iconView;
	public TextView nameView;
	public TextView stateView;
	public TextView saleChannelView;
	public TextView artNameView;
	public View cancelView;
	public HorizontalScrollView scrollView;
	public View contentView;
}
