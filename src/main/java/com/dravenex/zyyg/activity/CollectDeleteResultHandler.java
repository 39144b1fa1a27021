/*
 * Applies the result of deleting the collected item at the position fixed at construction. The
 * delete dialog is closed first; on what 1 the row is removed from items and the list redrawn,
 * otherwise only a failure toast is shown.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 删除处理
 * 
 */
class CollectDeleteResultHandler extends Handler {
	final MyCollect collect;
	private final int position;

	CollectDeleteResultHandler(MyCollect myCollect, int position) {
		collect = myCollect;
		this.position = position;
	}

	@Override
	public void handleMessage(Message msg) {
		if (collect.deleteDialog != null) {
			collect.deleteDialog.dismiss();
		}
		if (msg.what == 1) {
			collect.items.remove(position);
			collect.adapter.notifyDataSetInvalidated();
			Toast.makeText(collect, "您的艺术品删除成功！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(collect, "您的艺术品删除失败！", Toast.LENGTH_SHORT).show();
		}
	}
}
