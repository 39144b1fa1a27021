/*
 * Holds one TextView, the only view cached for its row.
 */
package com.dravenex.zyyg.adapter;

import android.widget.TextView;

public class SingleTextHolder {
	public TextView textView;
}
