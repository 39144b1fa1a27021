package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.MyCollectList;

class PromiseMoneyLoadThread extends Thread {
	final PromiseMoneyActivity activity;
	private final String page;
	private final int refreshType;

	PromiseMoneyLoadThread(PromiseMoneyActivity activity, String page, int refreshType){
		this.activity = activity;
		this.page = page;
		this.refreshType = refreshType;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		Message msg = new Message();
		try {
			activity.moneyList = ((AppContext) activity.getApplication()).promiseMoney(page);

			// what is the item count, or -1 for a null result. obj is never null on this path.
			msg.what = activity.moneyList==null?-1:activity.moneyList.getDepositList().size();
			msg.obj = activity.moneyList== null?new MyCollectList():activity.moneyList;
		} catch (Exception e) {
			e.printStackTrace();
			// a failed call is shown as a failed load, as a null result is
			msg.what = -1;
		}
		// refreshType travels as arg1; the handler treats 2 as a refresh.
		msg.arg1 = refreshType;
		activity.handler.sendMessage(msg);
	}
}
