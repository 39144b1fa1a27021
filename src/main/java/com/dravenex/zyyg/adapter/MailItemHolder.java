/*
 * Plain holder with no logic. Code in this package sets and reads both fields directly.
 */
package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Package-private title and read-mark references for one mail row.
 */
public class MailItemHolder {
	TextView textView;

	ImageView imageView;

}
