/*
 * Closes the password change screen by finishing its activity when the back control is clicked.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class UpdatePassWordBackListener implements View.OnClickListener {
	final UpdatePassWordActivity activity;

	UpdatePassWordBackListener(UpdatePassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
