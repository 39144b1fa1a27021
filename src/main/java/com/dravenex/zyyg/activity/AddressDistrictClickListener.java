/*
 * Handles a tap on a district row, the last step of the picker: it stores the district code and
 * name as the area in UpdateInformation's shared selectedAddress and closes the picker.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.LocationItem;

/**
 * 点击地区项监听器
 *
 */
class AddressDistrictClickListener implements AdapterView.OnItemClickListener {
    final UpdateAddress addressActivity;

    AddressDistrictClickListener(UpdateAddress addressActivity) {
        this.addressActivity = addressActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // This uses the same tag lookup as the province and city listeners.
        LocationItem area = (LocationItem) view.findViewById(
                R.id.address_region_name).getTag();
        UpdateInformation.selectedAddress.setAreaCode(area.getCode());
        UpdateInformation.selectedAddress.setAreaName(area.getName());
        addressActivity.finish();
    }
}
