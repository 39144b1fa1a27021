/*
 * Clears the phone number field on the registration screen when its clear button is tapped.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class RegisterClearPhoneListener implements View.OnClickListener {
	final RigesterActivity activity;

	RegisterClearPhoneListener(RigesterActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Clears and refocuses only when the text is not blank. Whitespace-only input is left as
		// is.
		if (!"".equals(activity.phoneInput.getText().toString().trim())) {
			activity.phoneInput.setText("");
			// Focus goes back to the emptied field so a new number can be typed at once.
			activity.phoneInput.requestFocus();
		}
	}
}
