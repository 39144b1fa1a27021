/*
 * Submit button for the new-address screen: only when validateInput passes does it copy the
 * trimmed contact name, phone and detail text into addressItem and call submitAddress; otherwise
 * nothing is sent.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 添加地址监听器
 * 
 */
class AddressSubmitClickListener implements View.OnClickListener {
	final NewAddressActivity activity;

	AddressSubmitClickListener(NewAddressActivity newAddressActivity) {
		activity = newAddressActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {
			activity.addressItem.setLinkman(activity.userNameEdit.getText().toString().trim());
			activity.addressItem.setMobile(activity.phoneEdit.getText().toString().trim());
			activity.addressItem.setAddress(activity.detailEdit.getText().toString().trim());
			activity.submitAddress();
		}
	}
}
