/*
 * Turns result codes into UI on the main thread, after first closing the progress dialog. 1
 * carries a RegisterResult: errno "0" clears login info and opens login, and any other errno shows
 * its msg. 2 starts the resend countdown. -1 clears login info and shows a network error. -2 shows
 * the string in obj. -3 shows a network error. Any other code only closes the dialog.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.RegisterResult;
import com.dravenex.zyyg.utils.ToastUtil;

class RegisterHandler extends Handler {
	final RigesterActivity activity;

	RegisterHandler(RigesterActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg){
		AppContext ac = (AppContext) activity.getApplication();
		if(activity.progressDialog.isShowing()){
			activity.progressDialog.dismiss();
		}
		if(msg.what == 1){
			RegisterResult register = (RegisterResult)msg.obj;
			if ("0".equals(register.getErrno())) {
				ac.cleanLoginInfo();
				Intent intent = new Intent(activity,LoginActivity.class);
				activity.startActivity(intent);
				activity.finish();
				Toast.makeText(activity, "恭喜您注册成功！", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity,register.getMsg(),Toast.LENGTH_SHORT).show();
			}
		}else if(msg.what == 2){
			activity.codeCountDownTimer.start();
			ToastUtil.showToast(activity, "验证码已发送");
		}else if(msg.what == -1){
			ac.cleanLoginInfo();
			Toast.makeText(activity, "网络出现异常", Toast.LENGTH_SHORT).show();
		} else if (msg.what == -2) {
			Toast.makeText(activity, (String)msg.obj, Toast.LENGTH_SHORT).show();
		} else if (msg.what == -3) {
			Toast.makeText(activity, "网络出现异常", Toast.LENGTH_SHORT).show();
		}
	}

}
