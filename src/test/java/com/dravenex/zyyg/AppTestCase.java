package com.dravenex.zyyg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.User;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopstub.ShopServer;

/**
 * Base of the app's tests: the shop stand-in runs once per JVM and is reset before each test; the app is the one
 * Robolectric creates from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	private static boolean installed;
	protected AppContext app;

	@Before
	public void startShop() {
		ShopServer.start();
		ShopServer.reset();
		// the host's app data folder, where AreaDatabase copies the area database as on a phone
		new File("/data/data/com.dravenex.zyyg").mkdirs();
		if (!installed) {
			// a fresh install: no area database left from an earlier run
			new File("/data/data/com.dravenex.zyyg/emcc_database.db").delete();
			installed = true;
		}
		app = (AppContext) RuntimeEnvironment.getApplication();
	}

	/**
	 * Lets worker threads that a test left running end (5 s at most) while the test's looper still stands, so that
	 * their answers are dropped with it instead of reaching the next test's screens.
	 */
	@After
	public void endWorkers() throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end && Thread.getAllStackTraces().keySet().stream()
				.anyMatch(thread -> thread.getClass().getName().startsWith("com.dravenex.zyyg."))) {
			Thread.sleep(20);
		}
	}

	/** Runs the main looper while worker threads answer, until the condition holds (10 s at most). */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in 10 s");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets the app's worker threads started by the last action finish and their answers reach the main looper. */
	protected static void settle() {
		waitFor(() -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(thread -> thread.getClass().getName().startsWith("com.dravenex.zyyg.")));
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	protected static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Opens the activity that the given one started last, with the intent it was given. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
		}
		return (T) Robolectric.buildActivity(expected, next).setup().get();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The text of a view inside a list row or another part of a screen. */
	protected static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void type(Activity activity, int id, String value) {
		((TextView) activity.findViewById(id)).setText(value);
	}

	/** How many entries the list holds, without its header and footer rows (none before it has an adapter). */
	protected static int rows(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The texts of one view in each row the list shows now, top to bottom. */
	protected static List<String> shownTexts(ListView list, int textId) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++)
			texts.add(text(list.getChildAt(i), textId));
		return texts;
	}

	/** The row the list shows at this position (on a pull-to-refresh list the header is 0), scrolled into view. */
	protected static View row(ListView list, int position) {
		layout(list);
		if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
			list.setSelection(position);
			layout(list);
		}
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Taps the row at this position, as a finger on the list does. */
	protected static void tapRow(ListView list, int position) {
		list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the row whose view textId reads this text. */
	protected static void tapRowWithText(ListView list, int textId, String text) {
		for (int position = 0; position < list.getCount(); position++) {
			if (text.equals(text(row(list, position), textId))) {
				tapRow(list, position);
				return;
			}
		}
		throw new AssertionError(text + " not listed");
	}

	/** Scrolls back to the top, pulls the list down far enough to release the refresh header, then lets go. */
	protected static void pullDown(ListView list) {
		list.setSelection(0);
		layout(list);
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 50; y <= 650; y += 100)
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 650, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Scrolls to the end of the list and lets it come to rest there, with the footer the last row shown. */
	protected static void scrollToEnd(ListView list) {
		layout(list);
		list.setSelection(list.getCount() - 1);
		layout(list);
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the window lay the list out, as the next frame does. */
	private static void layout(ListView list) {
		list.requestLayout();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** A registered account logged in through the app's own login call, as LoginActivity does. */
	protected User login(String name, String password) throws Exception {
		ShopServer.seedUser(name, password);
		User user = app.getUser(name, password);
		app.saveLoginInfo(user);
		return user;
	}
}
