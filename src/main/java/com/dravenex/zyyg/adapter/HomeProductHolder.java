/*
 * Holds the views of one home-list row as package fields, numbered 1 and 2 by side. It also keeps
 * the two item layouts and a further container for the right-hand item.
 */
package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one home_list_item row: two products side by side (1 left, 2 right).
 */
public class HomeProductHolder {
	ImageView image1;
	ImageView image2;
	TextView name1;
	TextView name2;
	TextView writer1;
	TextView writer2;
	TextView price1;
	TextView price2;
	LinearLayout firstItemLayout;
	LinearLayout secondItemLayout;
	LinearLayout secondItemContainer;
}
