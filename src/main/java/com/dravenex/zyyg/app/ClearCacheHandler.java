/*
 * Shows a short toast on the handler's thread with the result of a cache clear. A message whose
 * what is 1 means success, and any other value, such as the -1 sent by ClearCacheThread, means
 * failure.
 */
package com.dravenex.zyyg.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ClearCacheHandler extends Handler {
	private final AppContext context;
	
	ClearCacheHandler(AppContext context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		Toast toast;
		if (msg.what == 1) {
			//缓存清除成功
			toast = Toast.makeText(context, "清除成功", Toast.LENGTH_SHORT);
		} else {
			//清除缓存失败
			toast = Toast.makeText(context, "清除失败", Toast.LENGTH_SHORT);
		}
		
		toast.show();
	}
}
