/*
 * Runs a collect request off the main thread through AppContext.collect and reports the outcome to
 * the product screen's handler as a message code. A true result gives 4 when flag is "0" and 5
 * otherwise. A false result, a JSONException or an IOException gives 6.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.app.AppContext;

import java.io.IOException;

import org.json.JSONException;

class CollectProductThread extends Thread {
	final ProductDetialActivity activity;
	private final String key;
	private final String productId;
	private final String auctionCode;
	private final String saleChannel;
	private final String flag;

	CollectProductThread(ProductDetialActivity activity, String key, String productId, String auctionCode, String saleChannel, String flag){
		this.activity = activity;
		this.key = key;
		this.productId = productId;
		this.auctionCode = auctionCode;
		this.saleChannel = saleChannel;
		this.flag = flag;
	}

	@Override
	public void run() {
		// Either exception is reported as a failed collect (6). flag must be non-null.
		try {
			Message msg = new Message();
			try {
				boolean isCollect = ((AppContext) activity.getApplication()).collect( key, productId, auctionCode, saleChannel, flag);
				if(isCollect){
					// Example: flag "0" with a true reply sends 4, and flag "1" sends 5.
					msg.what=flag.equals("0")?4:5;
				}else{
					msg.what=6;
				}
				activity.handler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(6);
			}
		} catch (IOException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(6);
		}
	}
}
