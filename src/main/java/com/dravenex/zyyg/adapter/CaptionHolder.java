/*
 * Plain holder for the single caption TextView of a list row.
 */
package com.dravenex.zyyg.adapter;

import android.widget.TextView;

public class CaptionHolder {
	public TextView textView;
}
