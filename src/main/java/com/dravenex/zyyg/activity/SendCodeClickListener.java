/*
 * Requests an SMS code for the trimmed phone number. A non-empty number shows the progress dialog
 * and calls sendSmsCode; an empty one only shows a toast.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

import com.dravenex.zyyg.utils.ToastUtil;

class SendCodeClickListener implements View.OnClickListener {
	final RigesterActivity activity;

	SendCodeClickListener(RigesterActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final String phone = activity.phoneInput.getText().toString().trim();
		if(phone != null && !"".equals(phone)){
			activity.progressDialog.show();
			activity.sendSmsCode(phone);
		}else{
			ToastUtil.showToast(activity, "输入正确的手机号！");
		}
	}
}
