/*
 * Runs the password reset request off the UI thread, using the phone, password and code captured
 * at construction. It reports the outcome to the activity's handler, and on success the returned
 * Face travels in obj with what set to 1.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.entity.Face;

/**
 * 更改密码
 * */
class PasswordResetThread extends Thread {
	
	private final RigesterPassWordActivity activity;
	
	private final String phone;
	private final String password;
	private final String code;
	
	PasswordResetThread(RigesterPassWordActivity activity, String phone,
			String password, String code) {
		this.activity = activity;
		this.phone = phone;
		this.password = password;
		this.code = code;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			Face result = activity.appContext.updatePass(phone, password, code);
			// A null Face and an exception both send -1, which PasswordResetHandler shows as a
			// network error; obj stays null.
			if(result==null){
				msg.what = -1;
			}else{
				msg.what = 1;
				msg.obj = result;
			}
		} catch (Exception e) {
			msg.what = -1;
			e.printStackTrace();
		}
		
		// Sent after the try block, so exactly one message goes out whether the call succeeds,
		// returns null or throws.
		activity.handler.sendMessage(msg);
		
	}

}
