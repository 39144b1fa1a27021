/*
 * Opens the order-result page with an OrderCode extra and checks both of its outcomes against
 * ShopServer. A non-empty code shows the success view with that code and broadcasts the login
 * action. After a countdown it opens the order detail for that code and finishes. An empty code
 * shows the failure view instead, counts down and finishes without starting anything. Tapping
 * return during either countdown closes the page and stops the timed start. Time is advanced
 * through the Robolectric main looper, so the delays are virtual.
 */
package com.dravenex.zyyg.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.OrderDetailActivity;
import com.dravenex.zyyg.activity.OrderResultActivity;

import java.time.Duration;

import org.junit.Test;

import shopstub.ShopServer;

/** The order result page: started by nothing in the app (orphan), so opened with the intent it reads, {OrderCode}. */
public class OrderResultActivityTest extends AppTestCase {

	@Test
	public void successShowsTheNumberAndOpensTheOrderAfterTheCountdown() throws Exception {
		login("13800138000", "abc12345");
		String code = ShopServer.stub("/stub/order?login=13800138000&goods=G1001").getString("code");
		OrderResultActivity result = open(OrderResultActivity.class, new Intent(app, OrderResultActivity.class).putExtra("OrderCode", code));
		assertEquals(View.VISIBLE, result.findViewById(R.id.order_result_yes).getVisibility());
		assertEquals(code, text(result, R.id.order_result_yes_num));
		assertEquals("com.dravenex.zyyg.login", shadowOf(app).getBroadcastIntents().get(0).getAction());

		// After 2.1 virtual seconds the counter shows 3 and the page is still open, so the detail
		// page has not been started yet.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertEquals("3", text(result, R.id.order_result_yes_warning_date));
		assertFalse(result.isFinishing());
		// Four more seconds carry past the end of the countdown, and by then the page has started
		// the order detail for the code and is finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		OrderDetailActivity detail = follow(result, OrderDetailActivity.class);
		assertTrue(result.isFinishing());
		waitFor(() -> "未付款".equals(text(detail, R.id.order_detail_state)));
	}

	@Test
	public void failureViewCountsDownAndClosesOrReturnCloses() {
		OrderResultActivity result = open(OrderResultActivity.class, new Intent(app, OrderResultActivity.class).putExtra("OrderCode", ""));
		assertEquals(View.VISIBLE, result.findViewById(R.id.order_result_no).getVisibility());
		assertEquals(View.GONE, result.findViewById(R.id.order_result_yes).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		assertTrue(result.isFinishing());
		// Nothing is started, so on failure the countdown only closes the page.
		assertNull(shadowOf(result).getNextStartedActivity());

		OrderResultActivity other = open(OrderResultActivity.class, new Intent(app, OrderResultActivity.class).putExtra("OrderCode", ""));
		click(other, R.id.order_result_title_return);
		assertTrue(other.isFinishing());
	}

	@Test
	public void returnBeforeTheCountdownEndsOpensNoOrder() {
		OrderResultActivity result = open(OrderResultActivity.class, new Intent(app, OrderResultActivity.class).putExtra("OrderCode", "O1001"));
		click(result, R.id.order_result_title_return);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		assertTrue(result.isFinishing());
		assertNull(shadowOf(result).getNextStartedActivity());
	}
}
