/*
 * In a(), hides the enhance layout and sets firstLoad, so MenuOpenedListener shows it again with
 * the fade animation on its next a() call.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 关闭菜单事件监听器
 * */
class MenuClosedListener implements com.jeremyfeinstein.slidingmenu.lib.l {

	private final SalesListActivity activity;
	
	MenuClosedListener(SalesListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a() {
		activity.enhanceLayout.setVisibility(View.GONE);
		activity.firstLoad = true;
		System.out.println("关闭了");
	}
    	
}
