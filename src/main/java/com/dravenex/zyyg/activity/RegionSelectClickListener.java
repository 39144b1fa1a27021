/*
 * Opens the region picker with request code 0; the chosen region comes back through the activity's
 * onActivityResult.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/**
 * 选择地区监听器
 * 
 */
class RegionSelectClickListener implements View.OnClickListener {
	final NewAddressActivity activity;

	RegionSelectClickListener(NewAddressActivity newAddressActivity) {
		activity = newAddressActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AddressRegionListActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
