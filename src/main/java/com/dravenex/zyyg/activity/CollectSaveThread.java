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
	private final String userId;
	private final String category;
	private final String remark;
	private final Handler handler;

	CollectSaveThread(MyCollect myCollect, String key1, String productID, String userID, String category, String remark, Handler handler) {
		collect = myCollect;
		key = key1;
		productId = productID;
		userId = userID;
		this.category = category;
		this.remark = remark;
		this.handler = handler;
	}

	@Override
	public void run() {
		// what is 1 only when collect returns true. A false result and an exception both give -1,
		// so the handler cannot tell them apart.
		Message msg = new Message();
		try {
			boolean success = ((AppContext) collect.getApplication()).collect(key, productId, userId, category, remark);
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
