package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches an address row's views so that recycled rows skip findViewById.
 */
public class ItemHolder {
	TextView nameView;
	TextView phoneView;
	TextView locationView;
	ImageView defaultIconView;
}
