/*
 * Back handler for OrderCenterActivity; it holds only the activity it closes and has no other
 * state or effect.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class OrderCenterBackClickListener implements View.OnClickListener{
	final OrderCenterActivity activity;

	OrderCenterBackClickListener(OrderCenterActivity activity) {
		this.activity = activity;
	}

	/**
	 * finish当前activity；
	 * */
		@Override
		public void onClick(View v) {
			// Closes OrderCenterActivity on any click of the bound view.
			activity.finish();
		}
	}
