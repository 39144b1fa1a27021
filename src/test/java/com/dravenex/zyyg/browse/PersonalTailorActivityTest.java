package com.dravenex.zyyg.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.HomeActivity;
import com.dravenex.zyyg.activity.PersonalTailorActivity;
import com.dravenex.zyyg.activity.ProductDetialActivity;
import com.dravenex.zyyg.activity.SelectArtsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The private-sale list (J40-J43): reached from Home's more popup, paged from the stand-in, filtered by artist. */
public class PersonalTailorActivityTest extends AppTestCase {

	/** Opens Home, taps its more button and then the popup row: the intent that row starts. */
	static Intent fromMorePopup(int row, Class<? extends Activity> screen) {
		HomeActivity home = open(HomeActivity.class);
		click(home, R.id.home_tab_more);
		shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	private static PersonalTailorActivity openList() {
		PersonalTailorActivity a = open(PersonalTailorActivity.class, fromMorePopup(R.id.btn_srqg, PersonalTailorActivity.class));
		waitFor(() -> works(a) == 20);
		return a;
	}

	private static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.my_collect_list);
	}

	/** Rows of works, without the refresh header and the footer. */
	private static int works(Activity a) {
		ListView list = list(a);
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static String workName(Activity a, int row) {
		View item = list(a).getAdapter().getView(row + 1, null, list(a));
		return ((TextView) item.findViewById(R.id.order_name)).getText().toString();
	}

	private static String footer(Activity a) {
		return text(a, R.id.listview_foot_more);
	}

	private static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void openListsThePrivateSaleWorksOfTheServer() {
		PersonalTailorActivity a = openList();
		assertEquals("定制山水长卷", workName(a, 0));
		assertEquals("加载更多", footer(a));
		assertEquals(View.GONE, a.findViewById(R.id.show_progressbar).getVisibility());
	}

	@Test
	public void scrollingToTheFooterLoadsTheNextPageAndPullingRefreshes() {
		PersonalTailorActivity a = openList();
		ListView list = list(a);
		list.setSelection(list.getCount() - 1);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		drag(list, 300, 100);
		waitFor(() -> works(a) == 22);
		assertEquals("加载完毕", footer(a));
		assertEquals("定制静物油画", workName(a, 21));

		list.setSelection(0);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		drag(list, 100, 700);
		ViewGroup header = (ViewGroup) list.getAdapter().getView(0, null, list);
		waitFor(() -> ((TextView) header.getChildAt(2)).getText().toString().startsWith("上次刷新于:"));
		assertEquals(20, works(a));
	}

	@Test
	public void filterMenuPicksAnArtistAndSureReloadsHisWorks() {
		PersonalTailorActivity a = openList();
		click(a, R.id.search);
		ListView menu = (ListView) a.findViewById(R.id.select_list);
		waitFor(() -> menu.getVisibility() == View.VISIBLE && menu.getAdapter().getCount() > 0);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		View artistRow = menu.getChildAt(0);
		assertEquals("艺术家", ((TextView) artistRow.findViewById(R.id.name)).getText().toString());

		menu.performItemClick(artistRow, 0, 0);
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(SelectArtsActivity.class.getName(), pick.getComponent().getClassName());
		assertEquals("1", pick.getStringExtra("request"));
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", "李青山").putExtra("code", "A01"));
		assertEquals("李青山", ((TextView) artistRow.findViewById(R.id.value)).getText().toString());

		click(a, R.id.sure);
		waitFor(() -> works(a) == 4);
		assertEquals("加载完毕", footer(a));
		assertEquals(View.GONE, ((View) a.findViewById(R.id.sure).getParent()).getVisibility());
	}

	@Test
	public void tapOnAWorkOpensItsDetailAndBackCloses() {
		PersonalTailorActivity a = openList();
		ListView list = list(a);
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		list.performItemClick(list.getChildAt(2), 2, 0);
		ProductDetialActivity detail = follow(a, ProductDetialActivity.class);
		waitFor(() -> "定制青花茶具".equals(text(detail, R.id.product_name)));
		click(a, R.id.head_title_back);
		assertTrue(a.isFinishing());
	}

	@Test
	public void withoutNetworkTheListAndTheFiltersOfferRetry() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		PersonalTailorActivity a = open(PersonalTailorActivity.class, fromMorePopup(R.id.btn_srqg, PersonalTailorActivity.class));
		waitFor(() -> a.findViewById(R.id.mload_data_fail).getVisibility() == View.VISIBLE);
		waitFor(() -> a.findViewById(R.id.load_data_fail).getVisibility() == View.VISIBLE);
		assertEquals("加载出错,请检查网络", footer(a));

		shadowOf(cm).setActiveNetworkInfo(network);
		click(a, R.id.mload_data_fail);
		waitFor(() -> a.findViewById(R.id.select_list).getVisibility() == View.VISIBLE);
		assertEquals(0, works(a));
		click(a, R.id.load_data_fail);
		waitFor(() -> works(a) == 20);
	}
}
