/*
 * Handles the last step of the region picker. The clicked row's LocationItem fills in the district
 * of selectedAddress, which already holds the province and city from the earlier steps, and the
 * activity then closes with the whole address.
 */
package com.dravenex.zyyg.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.LocationItem;

class AddressRegionDistrictClickListener implements AdapterView.OnItemClickListener {
	final AddressRegionListActivity activity;

	AddressRegionDistrictClickListener(AddressRegionListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Final step: the picked item becomes the district, and the finished address is returned with
	 * RESULT_OK (-1) under "addressItemDate".
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the item from the row's name-view tag, the same way the province and city steps
		// do.
		LocationItem locationItem = (LocationItem) view.findViewById(R.id.address_region_name).getTag();
		this.activity.selectedAddress.setAreaName(locationItem.getName());
		this.activity.selectedAddress.setAreaCode(locationItem.getCode());
		// The caller reads the same key whether the pick ended at a city or a district, so both
		// paths must keep using it.
		Intent intent = new Intent();
		intent.putExtra("addressItemDate", this.activity.selectedAddress);
		this.activity.setResult(Activity.RESULT_OK, intent);
		this.activity.finish();
	}
}
