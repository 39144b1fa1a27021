/*
 * Counts down the wait before another SMS code can be requested. Each tick greys the get-code
 * button, makes it unclickable and shows the whole seconds left. Finishing restores its text,
 * clickability and background.
 */
package com.dravenex.zyyg.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.dravenex.zyyg.R;

class SmsCountDownTimer extends CountDownTimer {
	final RigesterActivity activity;

	public SmsCountDownTimer(RigesterActivity activity,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.getCodeButton.setText("重获验证码");
		activity.getCodeButton.setClickable(true);
		activity.getCodeButton.setBackgroundResource(R.drawable.order_button_pay_selector);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.getCodeButton.setBackgroundColor(Color.parseColor("#666666"));
		activity.getCodeButton.setClickable(false);
		// Example: 9500 ms left shows 9.
		activity.getCodeButton.setText(millisUntilFinished / 1000
				+ "秒后可重新发送");
	}
}
