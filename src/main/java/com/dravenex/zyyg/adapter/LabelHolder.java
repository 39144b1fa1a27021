/*
 * Holds the single label TextView of one list row.
 */
package com.dravenex.zyyg.adapter;

import android.widget.TextView;

public class LabelHolder {
	TextView textView;
}
