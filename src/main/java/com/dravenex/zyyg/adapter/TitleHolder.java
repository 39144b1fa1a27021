/*
 * Holds the title TextView of one row, with no other views.
 */
package com.dravenex.zyyg.adapter;

import android.widget.TextView;

public class TitleHolder {
	public TextView titleView;
	
}
