/*
 * Cancel button for the new-address screen: it swaps addressItem for a fresh empty one, dropping
 * any fields set so far, then closes the screen.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

import com.dravenex.zyyg.entity.AddressItem;

/**
 * 取消地址监听器
 * 
 */
class AddressCancelClickListener implements View.OnClickListener {
	final NewAddressActivity activity;

	AddressCancelClickListener(NewAddressActivity newAddressActivity) {
		activity = newAddressActivity;
	}

	@Override
	public void onClick(View v) {
		activity.addressItem = new AddressItem();
		activity.finish();
	}
}
