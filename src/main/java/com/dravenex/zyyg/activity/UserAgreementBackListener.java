/*
 * Closes the user agreement screen by finishing its activity when the back view is clicked.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class UserAgreementBackListener implements View.OnClickListener {
	final UserAgreementActivity activity;

	UserAgreementBackListener(UserAgreementActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
