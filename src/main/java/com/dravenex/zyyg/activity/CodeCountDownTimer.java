/*
 * Drives the resend-code button of RigesterPassWordActivity. Each tick greys the button, makes it
 * unclickable and shows the seconds left. Finishing restores its text, clickability and
 * background.
 */
package com.dravenex.zyyg.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.dravenex.zyyg.R;

/** 重新发送验证码倒计时 */
class CodeCountDownTimer extends CountDownTimer {
	
	private final RigesterPassWordActivity activity;
	
	public CodeCountDownTimer(RigesterPassWordActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.getCodeButton.setText("重获验证码");
		activity.getCodeButton.setClickable(true);//设置按钮可点击
		activity.getCodeButton.setBackgroundResource(R.drawable.order_button_pay_selector);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.getCodeButton.setBackgroundColor(Color.parseColor("#666666"));
		activity.getCodeButton.setClickable(false);//设置按钮为灰色，这时是不能点击的
		// Integer division drops the fraction, so 59500 ms left shows 59.
		activity.getCodeButton.setText(millisUntilFinished/1000 + "秒后可重新发送");
	}

}
