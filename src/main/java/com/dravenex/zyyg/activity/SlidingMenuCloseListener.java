/*
 * Its callback hides enhanceFrame and sets initialized to true, which lets the open listener fade
 * again, and prints a console line.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class SlidingMenuCloseListener implements com.jeremyfeinstein.slidingmenu.lib.l {
	final OnLineActionActivity activity;

	SlidingMenuCloseListener(OnLineActionActivity onLineActionActivity) {
		activity = onLineActionActivity;
	}

	@Override
	public void a() {
		activity.enhanceFrame.setVisibility(View.GONE);
		activity.initialized = true;
		System.out.println("关闭了");
	}
}
