package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.LocationItem;

class AddressRegionClickListener implements AdapterView.OnItemClickListener {
	final AddressRegionListActivity activity;

	AddressRegionClickListener(AddressRegionListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Final step: the picked item becomes the district, and the finished address is returned with
	 * RESULT_OK (-1) under "addressItemDate".
	 */
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		LocationItem locationItem = (LocationItem) arg1.findViewById(R.id.address_region_name).getTag();
		this.activity.selectedAddress.setAreaName(locationItem.getName());
		this.activity.selectedAddress.setAreaCode(locationItem.getCode());
		Intent intent = new Intent();
		intent.putExtra("addressItemDate", this.activity.selectedAddress);
		this.activity.setResult(-1, intent);
		this.activity.finish();
	}
}
