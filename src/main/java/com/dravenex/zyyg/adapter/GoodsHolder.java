package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views for one goods row: icon, goods name, goods code and art name.
 */
public class GoodsHolder {
	public ImageView iconView;
	public TextView nameView;
	public TextView goodsCodeView;
	public TextView artNameView;
}
