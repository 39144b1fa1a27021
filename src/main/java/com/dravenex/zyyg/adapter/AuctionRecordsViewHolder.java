/*
 * Holds the views of one auction-records row so they can be filled again without looking each one
 * up. The fields have no getters; they are set and read directly by classes in this package.
 */
package com.dravenex.zyyg.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Package-private view references for one auction-record row.
 */
public class AuctionRecordsViewHolder {
	TextView titleView;

	TextView depositView;

	TextView delegationView;

	TextView maxPriceView;

	TextView startTimeView;

	TextView statusView;

	TextView remainingTimeView;

	TextView myPriceView;

	LinearLayout container;

	ImageView imageView;

	Button offerButton;

}
