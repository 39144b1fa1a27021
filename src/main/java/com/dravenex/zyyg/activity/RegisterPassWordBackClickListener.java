/*
 * Closes the password registration screen when the navigation bar's back button is tapped, with no
 * check or confirmation first.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/** 返回导航栏按钮 */
class RegisterPassWordBackClickListener implements View.OnClickListener {
	
	private final RigesterPassWordActivity activity;
	
	RegisterPassWordBackClickListener(RigesterPassWordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Finishes without setting a result.
		activity.finish();
	}
	
}
