/*
 * Holds SortAdapter's header, title and check views for one row.
 */
package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SortViewHolder {
	TextView catalogView;
	TextView titleView;
	ImageView checkView;
}
