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

/** The order result page: started by nothing in the app (orphan), so opened with the intent it reads, {OrderCode}. */
public class OrderResultActivityTest extends AppTestCase {

	@Test
	public void successShowsTheNumberAndOpensTheOrderAfterTheCountdown() {
		OrderResultActivity result = open(OrderResultActivity.class, new Intent(app, OrderResultActivity.class).putExtra("OrderCode", "O1001"));
		assertEquals(View.VISIBLE, result.findViewById(R.id.order_result_yes).getVisibility());
		assertEquals("O1001", text(result, R.id.order_result_yes_num));
		assertEquals("com.dravenex.zyyg.login", shadowOf(app).getBroadcastIntents().get(0).getAction());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertEquals("3", text(result, R.id.order_result_yes_warning_date));
		assertFalse(result.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		Intent detail = shadowOf(result).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("O1001", detail.getStringExtra("orderCode"));
		assertTrue(result.isFinishing());
	}

	@Test
	public void failureViewCountsDownAndClosesOrReturnCloses() {
		OrderResultActivity result = open(OrderResultActivity.class, new Intent(app, OrderResultActivity.class).putExtra("OrderCode", ""));
		assertEquals(View.VISIBLE, result.findViewById(R.id.order_result_no).getVisibility());
		assertEquals(View.GONE, result.findViewById(R.id.order_result_yes).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		assertTrue(result.isFinishing());
		assertNull(shadowOf(result).getNextStartedActivity());

		OrderResultActivity other = open(OrderResultActivity.class, new Intent(app, OrderResultActivity.class).putExtra("OrderCode", ""));
		click(other, R.id.order_result_title_return);
		assertTrue(other.isFinishing());
	}
}
