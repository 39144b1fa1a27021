/*
 * Sends a collect request for one product on its own thread, passing key, product id, auction
 * code, sale channel and flag unchanged to the application's collect call. The handler gets what 1
 * when that call returns true, and -1 when it returns false or throws; obj is never set, so what
 * alone carries the result.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;

import com.dravenex.zyyg.app.AppContext;

/**
 * 我的收藏保存线程
 * 
 */
class CollectSaveThread extends Thread {
	final MyCollect collect;
	private final String key;
	private final String productId;
	private final String auctionCode;
	private final String saleChannel;
	private final String flag;
	private final Handler handler;

	CollectSaveThread(MyCollect myCollect, String key, String productId, String auctionCode, String saleChannel, String flag, Handler handler) {
		collect = myCollect;
		this.key = key;
		this.productId = productId;
		this.auctionCode = auctionCode;
		this.saleChannel = saleChannel;
		this.flag = flag;
		this.handler = handler;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			boolean success = ((AppContext) collect.getApplication()).collect(key, productId, auctionCode, saleChannel, flag);
			if (success) {
				msg.what = 1;
			} else {
				msg.what = -1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = -1;
		}
		handler.sendMessage(msg);
	}
}
