/*
 * Holds the views of one auction-record row; the fields are package-private and have no logic, so
 * code in this package assigns and reads them directly.
 */
package com.dravenex.zyyg.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AuctionRecordsEndViewHolder {
	ImageView imageView;

	TextView titleView;

	TextView depositView;

	TextView statusView;

	LinearLayout container;

	TextView remainingTimeView;

	Button offerButton;

	Button orderButton;

	TextView timeView;

	TextView myPriceView;

	TextView maxPriceView;

	TextView startTimeView;

	TextView delegationView;

}
