/*
 * On click, starts AddressActivity from OrderDetailActivity with request code 0, so any result
 * returns to OrderDetailActivity's onActivityResult.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class AddressOpenClickListener implements View.OnClickListener{
	final OrderDetailActivity activity;

	AddressOpenClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * 打开地址管理列表;
	 * */

		@Override
		public void onClick(View v) {

			Intent startAddressActivity = new Intent(
					activity, AddressActivity.class);
			activity.startActivityForResult(startAddressActivity, 0);

		}
	}
