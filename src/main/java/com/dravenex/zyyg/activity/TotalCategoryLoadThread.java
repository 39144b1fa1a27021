/*
 * Loads every category on its own thread into totalCategory and posts it to the activity's
 * handler: what 1 for a non-null result, -1 for null or an exception, which then replaces obj.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

/**
 * 所有分类加载线程
 * 
 */
class TotalCategoryLoadThread extends Thread {
	final NPjCategoryActivity activity;

	TotalCategoryLoadThread(NPjCategoryActivity categoryActivity) {
		activity = categoryActivity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			activity.totalCategory = activity.appContext.getTotalCategory();
			msg.what = activity.totalCategory != null ? 1 : -1;
			msg.obj = activity.totalCategory;
		} catch (Exception e) {
			e.printStackTrace();
			msg.obj = e;
			msg.what = -1;
		}
		activity.handler.sendMessage(msg);
	}
}
