/*
 * Drives the splash screen's timing. Each tick adds one to the activity's progress counter and
 * copies it to the bar while the bar is below its maximum. On finish it reads the first-launch
 * flag from preferences, opens either the guide or the home screen, and then closes the splash.
 */
package com.dravenex.zyyg.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

class WelcomeCountDownTimer extends CountDownTimer {
	final WelcomeToZyygActivity activity;

	public WelcomeCountDownTimer(WelcomeToZyygActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	public void onFinish() {
		this.activity.progress = 0;
		
		SharedPreferences preferences = this.activity.getSharedPreferences("first_pref", Context.MODE_PRIVATE);

		// A missing key defaults to true, so a fresh install goes to the guide.
		this.activity.firstLaunch = preferences.getBoolean("isFirstIn", true);
	
		if (this.activity.firstLaunch) {
			this.activity.startActivity(new Intent(this.activity, GuideActivity.class));
			this.activity.finish();
		}else {
			this.activity.startActivity(new Intent(this.activity, HomeActivity.class));
			this.activity.finish();
		}
		
	}

	public void onTick(long millisUntilFinished) {
		this.activity.progress = this.activity.progress + 1;
		if (this.activity.progressBar.getMax() > this.activity.progressBar.getProgress())
			this.activity.progressBar.setProgress(this.activity.progress);
	}
}
