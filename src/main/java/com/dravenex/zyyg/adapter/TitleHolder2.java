/*
 * Holder for a single title text view, visible only within this package.
 */
package com.dravenex.zyyg.adapter;

import android.widget.TextView;

public class TitleHolder2 {
	TextView titleView;
}
