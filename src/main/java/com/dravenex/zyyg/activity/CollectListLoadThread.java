/*
 * Fetches one page of the user's collection on its own thread and posts it to the given handler.
 * what is the number of items on the page, or -1 on a null result or an exception; obj ends up as
 * a MyCollectList in every case, empty on failure, and arg1 echoes mode so the handler knows which
 * kind of load finished.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;

import com.dravenex.zyyg.entity.MyCollectList;

/**
 * 我的收藏数据加载线程
 * 
 */
class CollectListLoadThread extends Thread {
	final MyCollect collect;
	private final int page;
	private final int mode;
	private final Handler handler;

	CollectListLoadThread(MyCollect myCollect, int page, int mode, Handler handler) {
		collect = myCollect;
		this.page = page;
		this.mode = mode;
		this.handler = handler;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			collect.collectList = collect.appContext.getCollectList(collect.appContext.getkey(), String.valueOf(page));
			msg.what = collect.collectList == null ? -1 : collect.collectList.getItems().size();
			msg.obj = collect.collectList == null ? new MyCollectList() : collect.collectList;
		} catch (Exception e) {
			e.printStackTrace();
			msg.obj = e;
			msg.what = -1;
			msg.obj = new MyCollectList();
		}
		msg.arg1 = mode;
		handler.sendMessage(msg);
	}
}
