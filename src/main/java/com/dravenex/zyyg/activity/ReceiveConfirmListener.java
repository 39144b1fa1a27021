/*
 * Confirms the chosen receive method. With nothing selected (empty selectedName) it asks the user
 * to choose first. Otherwise it returns selectedName as "data", selectedCode as "code" and
 * selectedPrice as "price" with RESULT_OK, then finishes.
 */
package com.dravenex.zyyg.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.utils.ToastUtil;

class ReceiveConfirmListener implements View.OnClickListener {
	final Receive activity;

	ReceiveConfirmListener(Receive activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if ("".equals(activity.selectedName)) {
			ToastUtil.showToast(activity.getApplicationContext(), "请先选择");
		} else {
			Intent intent = new Intent();
			intent.putExtra("data", activity.selectedName);
			intent.putExtra("code", activity.selectedCode);
			intent.putExtra("price", activity.selectedPrice);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
	}
