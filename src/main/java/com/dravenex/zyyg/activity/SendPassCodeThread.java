package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.entity.RegisterResult;

/**
 * 发送密码验证码
 * */
class SendPassCodeThread extends Thread {
	
	private final RigesterPassWordActivity activity;
	
	private final String phone;
	
	SendPassCodeThread(RigesterPassWordActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}
	
	@Override
	public void run() {
		Message msg = new Message();
		try {
			RegisterResult result = activity.appContext.sendEmailPass(phone);
			// errno "0" sends 2 with the server message. Any other errno sends -2 with it; a null reply
			// (its getMsg throws) or an exception sends -1, as the register screen does.
			if(result!=null && result.getErrno().equals("0")){
				msg.what = 2;
				msg.obj = result.getMsg();
			}else{
				msg.obj = result.getMsg();
				msg.what = -2;
			}
			
		} catch (Exception e) {
			msg.obj = e;
			msg.what = -1;
		}
		
		activity.handler.sendMessage(msg);
	}
	
}
