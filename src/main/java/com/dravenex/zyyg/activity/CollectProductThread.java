package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.app.AppContext;

import java.io.IOException;

import org.json.JSONException;

class CollectProductThread extends Thread {
	final ProductDetialActivity activity;
	private final String userKey;
	private final String product;
	private final String skuId;
	private final String source;
	private final String flag;

	CollectProductThread(ProductDetialActivity activity, String userKey, String product, String skuId, String source, String flag){
		this.activity = activity;
		this.userKey = userKey;
		this.product = product;
		this.skuId = skuId;
		this.source = source;
		this.flag = flag;
	}

	@Override
	public void run() {
		// Either exception is reported as a failed collect (6). flag must be non-null.
		try {
			Message msg = new Message();
			try {
				boolean isCollect = ((AppContext) activity.getApplication()).collect( userKey, product, skuId, source, flag);
				if(isCollect){
					// Success maps flag "0" to 4 and any other flag to 5; a failed collect sends
					// 6.
					msg.what=flag.equals("0")?4:5;
				}else{
					msg.what=6;
				}
				activity.handler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
				activity.handler.sendEmptyMessage(6);
			}
		} catch (IOException e1) {
			e1.printStackTrace();
			activity.handler.sendEmptyMessage(6);
		}
	}
}
