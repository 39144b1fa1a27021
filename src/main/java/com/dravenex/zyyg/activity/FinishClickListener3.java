package com.dravenex.zyyg.activity;

import android.view.View;

class FinishClickListener3 implements View.OnClickListener{
	final OrderCenterActivity activity;

	FinishClickListener3(OrderCenterActivity activity) {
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
