/*
 * Fetches filter data for the current code on its own thread into selectData and posts what 1 when
 * it has at least one title, or -1 when it is null, has no titles or the call throws.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

/**
 * 拍品筛选数据加载线程
 * 
 */
class SelectDataLoadThread extends Thread {
	final OnLineActionActivity activity;

	SelectDataLoadThread(OnLineActionActivity onLineActionActivity) {
		activity = onLineActionActivity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			activity.selectData = activity.appContext.getSelectData(activity.code);
			msg.what = activity.selectData == null || activity.selectData.getTitles().size() <= 0 ? -1 : 1;
		} catch (Exception e) {
			e.printStackTrace();
			msg.obj = e;
			msg.what = -1;
		}
		activity.handler.sendMessage(msg);
	}
}
