package com.dravenex.zyyg.activity;

import android.os.Message;

class BiddingThemeLoadThread extends Thread {
	private final int type;
	private final BiddingThemeActivity activity;

	BiddingThemeLoadThread(BiddingThemeActivity biddingThemeActivity, int type) {
		activity = biddingThemeActivity;
		this.type = type;
	}

	@Override
	public void run() {
		Message msg=new Message();
		// arg1 is set before the call, so a failed pull-to-refresh still ends the refresh.
		msg.arg1 = type;// 标识下拉刷新还是点击进来的
		try{
			// themeList is written on this thread and read later in the handler.
			activity.themeList = activity.appContext.getBiddingTheme();
			msg.what = 1;
			if(activity.themeList==null){
				msg.what = -1;
			}	
		}catch(Exception e){
			e.printStackTrace();
			msg.obj = e;
			msg.what = -1;
		}
		activity.handler.sendMessage(msg);
		
	}

}
