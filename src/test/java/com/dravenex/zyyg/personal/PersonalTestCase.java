/*
 * Base for the personal-centre tests. payDeposit registers a deposit through the app's own call,
 * then has ShopServer mark it paid, so screens later load it as a real deposit. swipeLeft feeds a
 * view a complete touch gesture and drains the main looper, so any work the gesture posted has run
 * before the test asserts.
 */
package com.dravenex.zyyg.personal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dravenex.zyyg.AppTestCase;

import shopstub.ShopServer;

/** What the personal centre's tests share: the seeded user, a paid deposit, a swipe on a row. */
abstract class PersonalTestCase extends AppTestCase {
	static final String USER = "13800138000", PW = "abc12345";

	/** Registers the deposit for a lot (as OnLineDatial's 缴纳保证金 does) and lets the payment gateway report it paid. */
	void payDeposit(String lot, String theme) throws Exception {
		// Registration must come first: the pay stub below is addressed by the deposit code that
		// this reply carries.
		String code = app.posBZJ(app.getkey(), "60", theme, lot).getSecurityDepositCode();
		ShopServer.stub("/stub/pay?code=" + code);
	}

	/** Drags the view from right to left by this many pixels, then lets go. */
	static void swipeLeft(View view, int pixels) {
		long t = SystemClock.uptimeMillis();
		// The gesture starts 5 px inside the right edge so the touch falls on the view; y stays at
		// 20 throughout.
		int x = view.getWidth() - 5;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
		// Moves go in 10 px steps, 10 ms apart. For example, pixels 35 gives moves at x-10, x-20
		// and x-30 and then the UP at x-35, so the last step may be shorter than 10.
		for (int d = 10; d <= pixels; d += 10)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + d, MotionEvent.ACTION_MOVE, x - d, 20, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + pixels + 10, MotionEvent.ACTION_UP, x - pixels, 20, 0));
		// Runs whatever the gesture posted to the main thread before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
