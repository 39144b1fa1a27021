// Stand-in for the SlidingMenu library (jfeinstein10), not served by any registry: a small working
// side menu with only the members the app calls. attachToActivity wraps the activity's content in
// this layout; the menu view lies over the content on the menu's side, leaving the behind offset
// uncovered, and is shown (VISIBLE) or hidden (GONE).
// Shadow, fade and touch-mode settings are accepted and not drawn; there is no swipe gesture.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int RIGHT = 1;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int SLIDING_CONTENT = 1;

	private int mode;
	private int behindOffset;
	private View menu;
	private l closeListener;
	private o openedListener;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setTouchModeAbove(int touchMode) {
	}

	public void setShadowWidthRes(int resId) {
	}

	public void setShadowWidth(int pixels) {
	}

	public void setSecondaryShadowDrawable(int resId) {
	}

	public void setFadeDegree(float degree) {
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
		View content = contentParent.getChildAt(0);
		contentParent.removeView(content);
		addView(content);
		contentParent.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setSecondaryMenu(int layoutRes) {
		menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
		menu.setVisibility(GONE);
		int width = getResources().getDisplayMetrics().widthPixels - behindOffset;
		addView(menu, new LayoutParams(width, LayoutParams.MATCH_PARENT, mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT));
	}

	public boolean isMenuShowing() {
		return menu.getVisibility() == VISIBLE;
	}

	/**
	 * The menu shows at once, and an unset opened listener throws here; the library animates and
	 * fires only listeners that were set.
	 */
	public void showMenu() {
		menu.setVisibility(VISIBLE);
		openedListener.a();
	}

	/**
	 * Likewise, an unset close listener throws here, where the library checks for null.
	 */
	public void showContent() {
		menu.setVisibility(GONE);
		closeListener.a();
	}

	public void setOnOpenedListener(o listener) {
		openedListener = listener;
	}

	public void setOnCloseListener(l listener) {
		closeListener = listener;
	}
}
