/*
 * Background thread that fetches one page of bidding rooms for the current theme's auction code
 * and reports the outcome to a Handler as a Message.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;

import com.dravenex.zyyg.entity.MyCollectList;

class BiddingRoomLoadThread extends Thread {

	/**
	 * Fetches one page of 5 rooms off the main thread and posts the result to handler. loadMode
	 * is passed through unchanged.
	 */
	BiddingRoomLoadThread(BiddingThemeRoomActivity activity, int pageIndex, int loadMode, Handler handler) {
		this.activity = activity;
		this.pageIndex = pageIndex;
		this.loadMode = loadMode;
		this.handler = handler;
	}
	private final int pageIndex;
	private final int loadMode;
	private final Handler handler;
	public void run() {
		Message msg = new Message();
		try {
			// The activity's roomList is written from this thread before the message is sent.
			activity.roomList = activity.appContext.getBiddingThemeRoom(
					activity.themeItem.getAuctionCode(), pageIndex,
					activity.pageSize);
			// A null result and a thrown exception both end as what -1 with an empty MyCollectList
			// in obj, so the handler always gets a list; arg2 stays 0.
			msg.what = activity.roomList == null ? -1 : activity.roomList.getCount();
			msg.obj = activity.roomList == null ? new MyCollectList()
					: activity.roomList;
		} catch (Exception e) {
			e.printStackTrace();
			msg.obj = e;
			msg.what = -1;
			msg.obj = new MyCollectList();
		}
		msg.arg1 = loadMode;// 加载方式,2 为下拉刷新
		handler.sendMessage(msg);
	}
    final BiddingThemeRoomActivity activity;
}
