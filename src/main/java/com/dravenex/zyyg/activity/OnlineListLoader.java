/*
 * Loads one page of the auction list on a background thread, with a page size of 5, the given
 * code, page and price, and the activity's current filter fields. The result replaces
 * activity.onlineList and is posted to refreshHandler, where OnlineListHandler applies it.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;

import com.dravenex.zyyg.entity.OnlineList;

class OnlineListLoader extends Thread {
	final OnLineActionActivity activity;
	OnlineListLoader(OnLineActionActivity activity, String code, int pageIndex, String price, int action,
			Handler refreshHandler) {
		this.activity = activity;
		this.code = code;
		this.pageIndex = pageIndex;
		this.price = price;
		this.action = action;
		this.refreshHandler = refreshHandler;
	}

	public void run() {
		Message message = new Message();
		try {
			activity.onlineList = activity.appContext.getOnlineList(code,
					"5", pageIndex + "", activity.shotPrice, activity.shotDate, activity.shotQuantity, price,
					activity.size, activity.flatSize, activity.style, activity.artist, activity.attribute,
					activity.height, activity.edition, activity.category, activity.keyword, activity.tradeStatus);
			// On success what is the row count. A null result or an exception gives -1 and an
			// empty OnlineList, so onlineList is never left null after a run.
			if (activity.onlineList != null) {
				message.what = activity.onlineList.getCount();
				message.obj = activity.onlineList;
			}
			if (activity.onlineList == null) {
				message.what = -1;
				activity.onlineList = new OnlineList();
				message.obj = activity.onlineList;
			}
		} catch (Exception e) {
			e.printStackTrace();
			message.what = -1;
			activity.onlineList = new OnlineList();
		}
		// action passes through unchanged, so the handler can tell a pull refresh (2) from scroll
		// paging (3).
		message.arg1 = action;
		refreshHandler.sendMessage(message);
	}

	private final int pageIndex;
	private final String price;
	private final String code;
	private final int action;
	private final Handler refreshHandler;

}
