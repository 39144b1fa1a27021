/*
 * Handles a tap on a city row in the address picker. It records the city in UpdateInformation's
 * shared static selectedAddress. It then either swaps the city list for that city's districts or
 * closes the picker when the city has none.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.AddressDistrictAdapter;
import com.dravenex.zyyg.entity.LocationItem;

import java.util.List;

/**
 * 点击城市项监听器
 *
 */
class AddressCityClickListener implements AdapterView.OnItemClickListener {
    final UpdateAddress addressActivity;

    AddressCityClickListener(UpdateAddress addressActivity) {
        this.addressActivity = addressActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's LocationItem comes from the tag on its name view, so the adapter has to set
        // that tag on every row.
        LocationItem city = (LocationItem) view.findViewById(
                R.id.address_region_name).getTag();
        UpdateInformation.selectedAddress.setCityCode(city.getCode());
        UpdateInformation.selectedAddress.setCityName(city.getName());

        List<LocationItem> locationItems = addressActivity.addressManager.getDistricts(city.getCode());

        if (locationItems.size() > 0) {
            addressActivity.districtList.setAdapter(new AddressDistrictAdapter(addressActivity, locationItems));
            addressActivity.cityList.setVisibility(View.GONE);
            addressActivity.districtList.setVisibility(View.VISIBLE);
            // Appends the city name to the province name that the province listener put there, so
            // the bar reads province then city.
            addressActivity.selectWireText
                    .setText(addressActivity.selectWireText.getText() + city.getName());
        } else {
            // A city without districts is the last level, so the area fields are left as they
            // were.
            addressActivity.finish();
        }
    }
}
