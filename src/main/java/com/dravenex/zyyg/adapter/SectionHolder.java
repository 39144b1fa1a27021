package com.dravenex.zyyg.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached views for one section row: title, subtitle and its layout.
 */
public class SectionHolder {
	public TextView titleView;
	public TextView subtitleView;
	public RelativeLayout layoutView;
}
