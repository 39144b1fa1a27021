/*
 * Cancels the picker: finishes the Receive screen with result code -100 and an empty intent, a
 * code distinct from RESULT_OK.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class ReceiveCancelListener implements View.OnClickListener {
	final Receive activity;

	ReceiveCancelListener(Receive activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		activity.setResult(-100, intent); // 点击取消后的返回值
		activity.finish();
	}

}
