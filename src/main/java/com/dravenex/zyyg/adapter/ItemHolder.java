package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's views so that recycled rows skip findViewById.
 */
public class ItemHolder {
	TextView labelView;
	TextView subtitleView;
	TextView priceView;
	ImageView iconView;
}
