package com.dravenex.zyyg.app;

import android.os.Handler;
import android.os.Message;

import java.io.File;

/**
 * Runs clearAppCache off the caller's thread and reports back through the handler. what is 1 on
 * success and -1 if clearing threw.
 */
class ClearCacheThread extends Thread {
	private final AppContext context;
	private final File cacheDir;
	private final File filesDir;
	private final File extraDir;
	private final Handler handler;
	
	ClearCacheThread(AppContext context,File cacheDir,
			File filesDir,File extraDir,Handler handler) {
		this.context = context;
		this.cacheDir = cacheDir;
		this.filesDir = filesDir;
		this.extraDir = extraDir;
		this.handler = handler;
		
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			//清除缓存
			context.clearAppCache(cacheDir, filesDir, extraDir);
			
			msg.what = 1; 
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = -1;
		}
		
		//给handler发送消息
		handler.sendMessage(msg); 
	} 
}
