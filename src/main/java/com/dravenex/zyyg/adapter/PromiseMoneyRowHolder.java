/*
 * Plain holder with no logic. Whichever adapter uses it sets the fields itself, and each field
 * stays null until it is set.
 */
package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached views for one deposit row, so recycling skips findViewById.
 */
public class PromiseMoneyRowHolder {
	LinearLayout rowLayout;
	ImageView iconView;
	TextView nameView;
	TextView auctionNameView;
	TextView depositView;
	TextView stateView;
	TextView unfreezeTimeView;
	TextView freezeTimeView;
	TextView usedTimeView;
}
