/*
 * Loads the filter menu data for activity.code into activity.selectData off the UI thread and
 * reports to salesHandler. It sends 1 when at least one title came back, and -1 otherwise,
 * including when an exception is thrown.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

/**
 * 加载渠道筛选条件数据线程
 * */
class LoadSalesThread extends Thread {

	private final SalesListActivity activity;

	LoadSalesThread(SalesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			activity.selectData = activity.appContext.getMainSelectData(activity.code);
			msg.what = activity.selectData != null && activity.selectData.getTitles().size() > 0 ? 1 : -1;// 1:加载成功
																			// -1:数据为空或加载失败
		} catch (Exception e) {
			e.printStackTrace();
			msg.obj = e;
			msg.what = -1;
		}
		activity.salesHandler.sendMessage(msg);
	}
}
