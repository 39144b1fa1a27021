/*
 * Holds a row's title, subtitle and check-mark views together.
 */
package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class CheckRowHolder {
	TextView titleView;
	TextView subtitleView;
	ImageView checkView;
}
