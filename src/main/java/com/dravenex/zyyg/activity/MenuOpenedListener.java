/*
 * In a(), shows the enhance layout and starts the fade animation, but only while firstLoad is
 * true. MenuClosedListener sets that flag, and nothing here clears it.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 打开菜单事件监听器
 * */
class MenuOpenedListener implements com.jeremyfeinstein.slidingmenu.lib.o {

	private final SalesListActivity activity;
	
	MenuOpenedListener(SalesListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a() {
		System.out.println("打开了");
		if(activity.firstLoad){
			activity.enhanceLayout.setVisibility(View.VISIBLE);
			activity.enhanceLayout.startAnimation(activity.fadeAnimation);
		}
		
	}

}
