/*
 * Handles a tap on a province row, the first step of the picker. It stores the province in
 * UpdateInformation's shared selectedAddress. It then fills the city list from addressManager for
 * that province code and shows it in place of the province list.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.AddressCityAdapter;
import com.dravenex.zyyg.entity.LocationItem;

/**
 * 点击省份项监听器
 *
 */
class AddressProvinceClickListener implements AdapterView.OnItemClickListener {
    final UpdateAddress addressActivity;

    AddressProvinceClickListener(UpdateAddress addressActivity) {
        this.addressActivity = addressActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        LocationItem province = (LocationItem) view.findViewById(
                R.id.address_region_name).getTag();

        // The getCode value is what the city lookup below takes. The getName value is what the
        // selection bar shows.
        UpdateInformation.selectedAddress.setProvinceCode(province.getCode());
        UpdateInformation.selectedAddress.setProvinceName(province.getName());

        addressActivity.cityList.setAdapter(new AddressCityAdapter(addressActivity, addressActivity.addressManager.getCities(province.getCode())));
        addressActivity.provinceList.setVisibility(View.GONE);
        addressActivity.cityList.setVisibility(View.VISIBLE);

        // The selection bar becomes visible only from this step on. setText resets it to the
        // province name alone, and the city listener later appends to it.
        addressActivity.selectWireLayout.setVisibility(View.VISIBLE);
        addressActivity.selectWireText.setText(province.getName());
    }
}
