/*
 * Leaves the registration screen on tap by finishing the activity.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class RegisterBackListener implements View.OnClickListener {
	final RigesterActivity activity;

	RegisterBackListener(RigesterActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
