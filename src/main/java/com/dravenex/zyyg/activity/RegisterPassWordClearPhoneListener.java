/*
 * Empties RigesterPassWordActivity's emailInput when its clear button is tapped and puts the
 * cursor back in that field.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/** 清除手机号输入框 */
class RegisterPassWordClearPhoneListener implements View.OnClickListener {

	private final RigesterPassWordActivity activity;
	
	RegisterPassWordClearPhoneListener(RigesterPassWordActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// Blank or space-only input leaves both the field and the focus unchanged.
		if(!"".equals(activity.emailInput.getText().toString().trim())){
			activity.emailInput.setText("");
			// Requesting focus keeps the keyboard on the emptied field.
			activity.emailInput.requestFocus();
		}
	}

}
