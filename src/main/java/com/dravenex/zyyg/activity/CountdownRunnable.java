/*
 * Ticks the auction countdown once a second through timerHandler, counting remainingTime down by
 * 1000 ms and showing it as hours, minutes and seconds after extraString.
 */
package com.dravenex.zyyg.activity;

class CountdownRunnable implements Runnable {
	final OnLineDatial detailActivity;
	CountdownRunnable(OnLineDatial detailActivity) {
		this.detailActivity = detailActivity;
	}

	public void run() {
		if (detailActivity.remainingTime >= 0) {

			// 3,725,000 ms gives 3725 s, which is 1 h, 2 min and 5 s.
			Long seconds = detailActivity.remainingTime / 1000;
			Long hours = seconds / 60 / 60;
			Long minutes = (seconds - hours * 60 * 60) / 60;
			Long second = seconds - hours * 60 * 60 - minutes * 60;

			detailActivity.endTimeText.setText(detailActivity.extraString + " ："
					+ detailActivity.formatTime(hours, minutes, second));

			detailActivity.remainingTime -= 1000;

			detailActivity.timerHandler.postDelayed(this, 1000);

		} else {
			// 移除定时器任务
			detailActivity.timerHandler.removeCallbacks(detailActivity.timerTask);

			// Below zero the task stops reposting itself; visible lets ProductDetailHandler
			// restart the timer once the reload's history arrives.
			detailActivity.visible = true;
			// 刷新数据
			detailActivity.reload();

		}

	}
}
