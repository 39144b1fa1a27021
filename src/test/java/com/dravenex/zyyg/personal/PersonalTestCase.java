package com.dravenex.zyyg.personal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.dravenex.zyyg.AppTestCase;

import shopstub.ShopServer;

/** What the personal centre's tests share: the user's gestures on a list (rows, pull down, scroll to the end). */
abstract class PersonalTestCase extends AppTestCase {
	static final String USER = "13800138000", PW = "abc12345";

	/** Registers the deposit for a lot (as OnLineDatial's 缴纳保证金 does) and lets the payment gateway report it paid. */
	void payDeposit(String lot, String theme) throws Exception {
		String code = app.posBZJ(app.getkey(), "60", theme, lot).getSecurityDepositCode();
		ShopServer.stub("/stub/pay?code=" + code);
	}

	/** Lets the window lay the list out, as the next frame does. */
	static void layout(ListView list) {
		list.requestLayout();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** How many entries the list holds, without its header and footer. */
	static int rows(ListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	/** The row the list shows at this position (0 is the pull-down header). */
	static View row(ListView list, int position) {
		layout(list);
		list.setSelection(position);
		layout(list);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Taps the row at this position, as a finger on the list does. */
	static void tapRow(ListView list, int position) {
		View row = row(list, position);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Pulls the list down from its top far enough to refresh, then lets go. */
	static void pullDown(ListView list) {
		list.setSelection(0);
		layout(list);
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 50; y <= 650; y += 100)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 650, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Drags the view from right to left by this many pixels, then lets go. */
	static void swipeLeft(View view, int pixels) {
		long t = SystemClock.uptimeMillis();
		int x = view.getWidth() - 5;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
		for (int d = 10; d <= pixels; d += 10)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + d, MotionEvent.ACTION_MOVE, x - d, 20, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + pixels + 10, MotionEvent.ACTION_UP, x - pixels, 20, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Scrolls the list to its end and lets it come to rest there, showing the footer. */
	static void scrollToEnd(ListView list) {
		layout(list);
		list.setSelection(list.getCount() - 1);
		layout(list);
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
