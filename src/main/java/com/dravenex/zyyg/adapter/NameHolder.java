/*
 * Public holder for a single name text view.
 */
package com.dravenex.zyyg.adapter;

import android.widget.TextView;

public class NameHolder {
	public TextView nameView;
}
