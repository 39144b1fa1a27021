/*
 * Handles the first step of the region picker. The clicked province goes into selectedAddress, its
 * cities are loaded from areaDatabase into cityList, and the screen switches from provinces to
 * cities with the selection trail showing this province.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.AddressCityAdapter;
import com.dravenex.zyyg.entity.LocationItem;

import java.util.List;

class AddressRegionProvinceClickListener implements AdapterView.OnItemClickListener {
	final AddressRegionListActivity activity;

	AddressRegionProvinceClickListener(AddressRegionListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each row's name view carries its LocationItem as the view tag.
		LocationItem locationItem = (LocationItem) view.findViewById(R.id.address_region_name).getTag();
		// The first level picked is stored as the province.
		this.activity.selectedAddress.setProvinceName(locationItem.getName());
		this.activity.selectedAddress.setProvinceCode(locationItem.getCode());

		// Unlike the city step, there is no empty check: a province with no cities still switches
		// to an empty city list.
		List<LocationItem> cities = this.activity.areaDatabase.getCities(locationItem.getCode());
		this.activity.cityList.setAdapter(new AddressCityAdapter(this.activity, cities));

		// Swaps the province list for the city list and starts the selection trail with this
		// item's name.
		this.activity.provinceList.setVisibility(View.GONE);
		this.activity.cityList.setVisibility(View.VISIBLE);
		this.activity.selectWireView.setVisibility(View.VISIBLE);
		// setText replaces any earlier trail, so the names the city step appends always start from
		// this province.
		this.activity.selectWireTextView.setText(locationItem.getName());
	}
}
