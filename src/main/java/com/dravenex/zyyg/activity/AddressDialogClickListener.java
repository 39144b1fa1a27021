/*
 * Routes clicks on the address dialog's delete, edit and cancel views by comparing view ids.
 * Delete shows the loading dialog and starts deleting the current address. Edit opens
 * NewAddressActivity and closes the dialog. Cancel only closes the dialog.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/**
 * 弹出对话框点击事件监听器
 * */
class AddressDialogClickListener implements View.OnClickListener {
	
	private final AddressDialogActivity activity;
	
	AddressDialogClickListener(AddressDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == activity.deleteView.getId()){//删除地址
			activity.loadingDialog.show();
			activity.deleteAddress(activity.addressItem.getAddrCode());
		}else if(v.getId() == activity.editView.getId()){//编辑地址
			Intent intent = new Intent(activity,NewAddressActivity.class);
			// Sends the current address item with add_type "update" to the edit screen before the
			// dialog closes.
			intent.putExtra("addressData", activity.addressItem);
			intent.putExtra("add_type", "update");
			activity.startActivity(intent);
			activity.dismissDialog();
		}else if(v.getId() == activity.cancelButton.getId()){//取消
			activity.dismissDialog();
		}
	}
	
}
