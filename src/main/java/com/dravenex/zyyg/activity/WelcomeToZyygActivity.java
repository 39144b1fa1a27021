package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;

import com.dravenex.zyyg.R;

public class WelcomeToZyygActivity extends BaseActivity {

	ProgressBar progressBar;

	int progress = 1;

	boolean firstLaunch = false;

	CountDownTimer timer;

	/**
	 * The bar runs from 0 to 100. The timer lasts 2500 ms with a 10 ms interval, about 250 ticks.
	 */
	private void startProgress() {
		progressBar = (ProgressBar) findViewById(R.id.welcome_progressBar);
		progressBar.setMax(100);
		progressBar.setProgress(0);
		// 开始计时器
		timer = new WelcomeCountDownTimer(this, 2500, 10).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_to_zyyg);
		startProgress();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Back during the countdown ends the splash: the timer must not open the next screen after it.
		timer.cancel();
	}

}
