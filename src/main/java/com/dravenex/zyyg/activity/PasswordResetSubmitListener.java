/*
 * Submit button for RigesterPassWordActivity. Once validateInput passes, it reads the trimmed
 * phone, confirm-password and code fields and hands them to resetPassword.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/** 提交重置密码按钮监听器 */
class PasswordResetSubmitListener implements View.OnClickListener {

	private final RigesterPassWordActivity activity;
	
	PasswordResetSubmitListener(RigesterPassWordActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// When validateInput returns false this click sends nothing and does not show the dialog.
		if(activity.validateInput()){
			// Shown before the request; PasswordResetHandler dismisses it on every result. The
			// password sent is the confirm field's value.
			activity.loadingDialog.show();
			String phone = activity.emailInput.getText().toString().trim();
			String password = activity.confirmPasswordInput.getText().toString().trim();
			String code = activity.codeInput.getText().toString().trim();
			activity.resetPassword(phone,password,code);
		}
	}

}
