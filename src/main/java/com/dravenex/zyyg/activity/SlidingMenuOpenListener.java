/*
 * Its callback prints a console line and, only while initialized is true, shows enhanceFrame with
 * the fade; the menu button clears that flag so its own fade is not repeated.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class SlidingMenuOpenListener implements com.jeremyfeinstein.slidingmenu.lib.o {
	final OnLineActionActivity activity;

	SlidingMenuOpenListener(OnLineActionActivity onLineActionActivity) {
		activity = onLineActionActivity;
	}

	@Override
	public void a() {
		System.out.println("打开了");
		if (activity.initialized) {
			activity.enhanceFrame.setVisibility(View.VISIBLE);
			activity.enhanceFrame.startAnimation(activity.fadeAnimation);
		}
	}
}
