/*
 * Opens or closes the sliding menu of the sales list, depending on its current state. It fades in
 * the enhanceLayout overlay on every tap.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 打开菜单开关按钮监听器
 * */
class SalesListMenuToggleClickListener implements View.OnClickListener {
	
	private final SalesListActivity activity;
	
	SalesListMenuToggleClickListener(SalesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// isMenuShowing chooses the direction, so repeated taps alternate between the menu and the
		// content.
		if(activity.slidingMenu.isMenuShowing()){
			activity.slidingMenu.showContent();
		}else{
			activity.slidingMenu.showMenu();
		}
		// Clearing firstLoad stops MenuOpenedListener from starting the fade a second time. This
		// click fades the overlay in whether the menu opens or closes.
		activity.firstLoad = false;
		activity.enhanceLayout.setVisibility(View.VISIBLE);
		activity.enhanceLayout.startAnimation(activity.fadeAnimation);
		
	}
	
	
}
