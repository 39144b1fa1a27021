/*
 * Handles the second step of a three-level region picker held in AddressRegionListActivity. It
 * reads the clicked row's LocationItem and records it as the city in the shared selectedAddress.
 * It then asks areaDatabase for that city's districts and either reuses the activity's district
 * list and trail text for the next step or returns the address at once.
 */
package com.dravenex.zyyg.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.AddressDistrictAdapter;
import com.dravenex.zyyg.entity.LocationItem;

import java.util.List;

class AddressRegionCityClickListener implements AdapterView.OnItemClickListener {
	final AddressRegionListActivity activity;

	AddressRegionCityClickListener(AddressRegionListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each row's name view carries its LocationItem as the view tag.
		LocationItem locationItem = (LocationItem) view.findViewById(R.id.address_region_name).getTag();
		// The second level picked is stored as the city.
		this.activity.selectedAddress.setCityName(locationItem.getName());
		this.activity.selectedAddress.setCityCode(locationItem.getCode());

		// Looked up by the city's code, so an empty list marks a city with no lower level.
		List<LocationItem> districts = this.activity.areaDatabase.getDistricts(locationItem.getCode());
		// A city with districts opens the district list and appends its name to the trail. A city
		// without districts ends the selection here, returning the address with RESULT_OK (-1).
		if (districts.size() > 0) {
			// A fresh adapter replaces whatever the district list showed before, so only this
			// city's districts appear.
			this.activity.districtList.setAdapter(new AddressDistrictAdapter(this.activity, districts));
			this.activity.cityList.setVisibility(View.GONE);
			this.activity.districtList.setVisibility(View.VISIBLE);
			// Names are appended with no separator: a trail of "A" plus city "B" reads "AB".
			this.activity.selectWireTextView.setText(this.activity.selectWireTextView.getText() + locationItem.getName());
		} else {
			Intent intent = new Intent();
			// This is the same "addressItemDate" key the district step uses.
			intent.putExtra("addressItemDate", this.activity.selectedAddress);
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.finish();
		}
	}
}
