/*
 * Submits the registration form. It reads the three inputs, lets the activity's checkInput decide
 * whether to go on, and then runs the request on a RegisterThread that keeps this listener.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class RegisterSubmitClickListener implements View.OnClickListener {
	final RigesterActivity activity;

	RegisterSubmitClickListener(RigesterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The fields are read and trimmed before checkInput runs, so the thread receives the same
		// values at the moment of the click.
		final String phone = activity.phoneInput.getText().toString().trim();
		final String pwd = activity.passwordInput.getText().toString().trim();
		final String code = activity.codeInput.getText().toString().trim();

		// checkInput gates the request. The thread gets the trimmed phone and password, and the
		// code field as its referCode.
		if (activity.checkInput()) {
			// The dialog is shown before the thread starts, so it is already up for the whole
			// request.
			activity.progressDialog.show();
			new RegisterThread(this, phone, pwd, code).start();
		}
	}
}
