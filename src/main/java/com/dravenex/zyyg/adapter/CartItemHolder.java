/*
 * View references for one cart row, including a selection checkbox and an invalid-state label, as
 * plain package-private fields.
 */
package com.dravenex.zyyg.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CartItemHolder {
	ImageView imageView;

	TextView authorView;

	TextView goodsNumView;

	TextView goodsNoView;

	TextView goodsPriceView;

	TextView countGoodsView;

	TextView invalidView;

	TextView goodsNameView;

	LinearLayout container;

	CheckBox selectBox;

}
