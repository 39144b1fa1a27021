/*
 * Runs AppContext.clearAppCache on the SD card, cache and file directories away from the thread
 * that starts it, then reports the outcome to the given handler as a message.
 */
package com.dravenex.zyyg.app;

import android.os.Handler;
import android.os.Message;

import java.io.File;

class ClearCacheThread extends Thread {
	private final AppContext context;
	private final File sdCardDir;
	private final File cacheDir;
	private final File fileDir;
	private final Handler handler;
	
	ClearCacheThread(AppContext context,File sdCardDir,
			File cacheDir,File fileDir,Handler handler) {
		this.context = context;
		this.sdCardDir = sdCardDir;
		this.cacheDir = cacheDir;
		this.fileDir = fileDir;
		this.handler = handler;
		
	}

	@Override
	public void run() {
		// A message is sent on both paths: what is 1 when clearing returns normally, and -1 when
		// any exception is thrown. The handler therefore gets exactly one result per run.
		Message msg = new Message();
		try {
			//清除缓存
			context.clearAppCache(sdCardDir, cacheDir, fileDir);
			
			msg.what = 1; 
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = -1;
		}
		
		//给handler发送消息
		handler.sendMessage(msg); 
	} 
}
