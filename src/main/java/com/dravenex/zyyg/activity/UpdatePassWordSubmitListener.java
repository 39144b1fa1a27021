/*
 * Reads the three password fields with surrounding whitespace trimmed and lets the activity
 * validate them. Only when that passes does it start a background thread that sends the old and
 * new password.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class UpdatePassWordSubmitListener implements View.OnClickListener {
	final UpdatePassWordActivity activity;

	UpdatePassWordSubmitListener(UpdatePassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String oldPassword = activity.oldPassInput.getText().toString().trim();
		String newPassword = activity.passwordInput.getText().toString().trim();
		String confirmPassword = activity.passwordConfirmInput.getText().toString().trim();
		if (activity.validateInputs(oldPassword, newPassword, confirmPassword)) {
			// The confirmation value is only validated, never sent.
			new UpdatePassWordThread(this, oldPassword, newPassword).start();
		}
	}
}
