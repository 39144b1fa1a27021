/*
 * Send-code button for RigesterPassWordActivity. It takes the trimmed phone number from
 * emailInput, shows the loading dialog and asks the activity to request a verification code.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

import com.dravenex.zyyg.utils.ToastUtil;

/** 发送验证码监听器 */
class PasswordResetSendCodeListener implements View.OnClickListener {
	
	private final RigesterPassWordActivity activity;
	
	PasswordResetSendCodeListener(RigesterPassWordActivity activity) {
		this.activity = activity;
	}

	
	public void onClick(View v) {
		String phone = activity.emailInput.getText().toString().trim();
		// Only emptiness is checked; input of only spaces counts as empty after trim.
		if(phone!=null && !"".equals(phone)){
			activity.loadingDialog.show();
			activity.requestCode(phone);
		}else{
			ToastUtil.showToast(activity, "输入正确的手机号！");
		}
	}
	
}
