/*
 * Handles results sent to RigesterPassWordActivity's handler, closing the loading dialog first.
 * what 1 carries a Face reply: code "0" shows a success toast and closes the screen. what 2 starts
 * the resend countdown, -2 shows the server text, and any other value shows a network error.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dravenex.zyyg.entity.Face;
import com.dravenex.zyyg.utils.ToastUtil;

/** 密码重置结果处理器 */
class PasswordResetHandler extends Handler {
	
	private final RigesterPassWordActivity activity;
	
	PasswordResetHandler(RigesterPassWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if(activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
		
		if(msg.what == 1){
			Face result = (Face) msg.obj;
			// Any code other than "0" shows the reply's own message.
			if("0".equals(result.getCode())){
				ToastUtil.showToast(activity, "密码重置成功！");
				activity.finish();
			}else{
				ToastUtil.showToast(activity, result.getMessage());
			}
		}else if(msg.what == 2){
			activity.timer.start();
			ToastUtil.showToast(activity, "验证码已发送");
		} else if(msg.what==-2){
			// obj 是服务端消息
			Toast.makeText(activity, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
		}else{
			// Covers -1, which PasswordResetThread and SendPassCodeThread send for a null reply or an exception.
			Toast.makeText(activity, "网络出现异常", Toast.LENGTH_SHORT).show();
		}
		
	}
	
}
