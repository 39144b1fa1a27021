package com.dravenex.zyyg.activity;

import android.view.View;

/** 返回导航栏按钮 */
class BackClickListener3 implements View.OnClickListener {
	
	private final RigesterPassWordActivity activity;
	
	BackClickListener3(RigesterPassWordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Finishes without setting a result.
		activity.finish();
	}
	
}
