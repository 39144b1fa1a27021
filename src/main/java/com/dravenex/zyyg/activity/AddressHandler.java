/*
 * Applies the address list result posted to the address screen's handler. Code 1 carries an
 * AddressList that replaces the shown list, code -1 marks a failed load, and any other code is an
 * unexpected result. Each message first hides all four sections, then shows the one that fits its
 * outcome.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.dravenex.zyyg.entity.AddressList;

class AddressHandler extends Handler{
	AddressHandler (AddressActivity activity){
		super();
		this.activity = activity;
	}
	public void handleMessage(Message msg) {    
		// Hiding all four first means each branch only has to switch on its own section.
		activity.setSectionVisibility(
				View.GONE ,
				View.GONE ,
				View.GONE,
				View.GONE
		);
		if(msg.what == 1){
			activity.setSectionVisibility(
					View.VISIBLE ,
					View.GONE ,
					View.GONE,
					View.GONE
			);    
			activity.addressList.clear();
			// The list is refilled in place rather than replaced, so the adapter keeps the object
			// it already holds.
			activity.addressList.addAll(((AddressList) msg.obj).getAddressList());
			activity.addressListData = (AddressList) msg.obj;
			activity.addressAdapter.notifyDataSetChanged();
			// An empty list swaps the first section for the third, so only that one stays visible.
			if(activity.addressListData.getAddressList().size() == 0){
				activity.setSectionVisibility(
						View.GONE ,	
						View.GONE , 
						View.VISIBLE,	 	
						View.GONE 	
				);   
			}
		}else if(msg.what == -1){
			activity.setSectionVisibility(
					View.GONE ,	
					View.VISIBLE ,
					View.GONE,	 	
					View.GONE 	
			);
			Toast.makeText(activity, "网络有点小问题！", Toast.LENGTH_SHORT).show();
		}else{
			// Any other code leaves every section hidden and only shows the toast.
			Toast.makeText(activity, "网络出现异常", Toast.LENGTH_SHORT).show();
		}
	}
	final AddressActivity activity;

}
