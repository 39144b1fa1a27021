/*
 * Helpers for the order tests that read and drive the order centre's UI the way a user sees it.
 * orderNumbers and rowOf walk the all-orders list one adapter position at a time through rowsAt,
 * which scrolls and lets the main looper lay out before reading the rows on screen. waitForRow and
 * waitForAny poll those readers until the list shows data. The status-strip helpers read the radio
 * texts and checked states, and tapStatus sends a real down/up touch pair so the strip's own
 * gesture handling runs.
 */
package com.dravenex.zyyg.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Base of the order tests: what a user of the order centre sees and does (rows by order number, the status strip). */
abstract class OrderTestCase extends AppTestCase {

	/** The order numbers the list shows, top to bottom (scrolling through it). */
	protected static List<String> orderNumbers(Activity a) {
		ListView list = (ListView) a.findViewById(R.id.order_all_list);
		// Each scroll step shows an overlapping window of rows, so the same order number is read
		// several times; the insertion-ordered set keeps one copy of each in first-seen,
		// top-to-bottom order.
		Set<String> seen = new LinkedHashSet<>();
		// A hidden list counts as showing no orders, so callers get an empty list rather than
		// stale rows.
		if (list.getVisibility() != View.VISIBLE) return new ArrayList<>(seen);
		for (int p = 0; p < list.getCount(); p++) {
			// Only rows on screen after the scroll exist as child views, so each position is read
			// by scrolling to it first.
			for (View row : rowsAt(list, p)) seen.add(text(row, R.id.order_num));
		}
		return new ArrayList<>(seen);
	}

	/** The list row of this order, scrolled into view; null when the list does not show it. */
	protected static View rowOf(Activity a, String orderNo) {
		ListView list = (ListView) a.findViewById(R.id.order_all_list);
		// Returns null for a hidden list, so waitForRow keeps polling until the list is shown.
		if (list.getVisibility() != View.VISIBLE) return null;
		for (int p = 0; p < list.getCount(); p++) {
			for (View row : rowsAt(list, p)) {
				if (orderNo.equals(text(row, R.id.order_num))) return row;
			}
		}
		return null;
	}

	protected static View waitForRow(Activity a, String orderNo) {
		waitFor(() -> rowOf(a, orderNo) != null);
		// The row found inside the wait is not kept, so the list is searched (and scrolled) once
		// more to return it.
		return rowOf(a, orderNo);
	}

	/** Waits for the list to show an order and gives the first one's number. */
	protected static String waitForAny(Activity a) {
		waitFor(() -> !orderNumbers(a).isEmpty());
		// Re-reads the list after the wait, because the condition does not hold on to its result.
		return orderNumbers(a).get(0);
	}

	private static List<View> rowsAt(ListView list, int position) {
		// setSelection only requests the scroll; idling the main looper lets layout run so the
		// children reflect the new position.
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		List<View> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Children without an order_num view, such as headers or footers, are skipped.
			if (list.getChildAt(i).findViewById(R.id.order_num) != null) rows.add(list.getChildAt(i));
		}
		return rows;
	}

	/** The status strip's entries as shown. */
	protected static List<String> strip(Activity a) {
		ViewGroup strip = (ViewGroup) a.findViewById(R.id.order_status_dic);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < strip.getChildCount(); i++) texts.add(text(strip.getChildAt(i), R.id.order_radioButtn));
		return texts;
	}

	/** The strip entries shown checked. */
	protected static List<String> checkedStatuses(Activity a) {
		ViewGroup strip = (ViewGroup) a.findViewById(R.id.order_status_dic);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < strip.getChildCount(); i++) {
			CompoundButton radio = (CompoundButton) strip.getChildAt(i).findViewById(R.id.order_radioButtn);
			if (radio.isChecked()) texts.add(radio.getText().toString());
		}
		return texts;
	}

	/** A finger tap on the strip entry with this text (the strip confirms single taps after the double-tap timeout). */
	protected static void tapStatus(Activity a, String status) {
		ViewGroup strip = (ViewGroup) a.findViewById(R.id.order_status_dic);
		for (int i = 0; i < strip.getChildCount(); i++) {
			View item = strip.getChildAt(i);
			if (status.equals(text(item, R.id.order_radioButtn))) {
				// The item's left and top are relative to the strip, so this centre point is in
				// the strip's coordinates, which is where the event is dispatched.
				float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
				long down = SystemClock.uptimeMillis();
				strip.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
				// The up event comes 50 ms after the down, well inside a tap.
				strip.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
				// Idling past the double-tap timeout plus 100 ms lets the strip's delayed
				// single-tap confirmation run before the test reads the result.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
				return;
			}
		}
		// The failure lists the entries actually shown, to make a wrong status text easy to spot.
		throw new AssertionError("no status " + status + " in " + strip(a));
	}

	/** Taps the first goods line inside an order row. */
	protected static void tapGoods(View row) {
		tapRow(row.findViewById(R.id.child_order_list), 0);
	}
}
