/*
 * On a long press, opens AddressDialogActivity for the tapped address and passes the item as the
 * "addressItemData" extra.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenex.zyyg.entity.AddressItem;

class AddressLongClickListener implements AdapterView.OnItemLongClickListener {
	final AddressActivity activity;

	AddressLongClickListener(AddressActivity activity) {
		this.activity = activity;
	}

/**
	 * 长按
	 */
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			// position indexes addressList directly, so the list must stay in the same order as
			// the rows shown.
			AddressItem addressItem = (AddressItem) activity.addressList.get(position);
			Intent addressEditActivity = new Intent(
					activity,
					AddressDialogActivity.class);
			addressEditActivity.putExtra("addressItemData",
					addressItem);
			// Uses request code 0, so the result comes back to AddressActivity. Returning true
			// consumes the long press, so no normal item click follows it.
			activity.startActivityForResult(addressEditActivity, 0);
			return true;
		}
	}
