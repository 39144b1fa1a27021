/*
 * Calls deleteAddress off the UI thread and posts the outcome to the activity's handler. It sends
 * what 2 with the JSON reply, or -1 when the reply is empty or null or an exception is thrown.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

/**
 * 删除地址线程
 * */
class DeleteAddressThread extends Thread {
	
	private final AddressDialogActivity activity;
	
	private final String addressId;
	
	DeleteAddressThread(AddressDialogActivity activity,String addressId) {
		this.activity = activity;
		this.addressId = addressId;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			String json = activity.appContext.deleteAddress(addressId);
			msg.obj = json;
			
			if(msg.obj.toString().equals("")){
				msg.what = -1;
			}else{
				msg.what = 2;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			msg.obj = e;
			msg.what = -1;
		}
		
		activity.handler.sendMessage(msg);
		
	}

}
