/*
 * Checks that the payment-way page, opened directly with an intent carrying no extras, finishes
 * itself when its title return button is tapped; no login or server state is needed.
 */
package com.dravenex.zyyg.cart;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.OrderPaymentWayActivity;

import org.junit.Test;

/** The static payment-way page: started by nothing in the app (orphan), so opened with a plain intent. */
public class OrderPaymentWayActivityTest extends AppTestCase {

	@Test
	public void returnCloses() {
		OrderPaymentWayActivity way = open(OrderPaymentWayActivity.class, new Intent(app, OrderPaymentWayActivity.class));
		click(way, R.id.order_payment_way_title_return);
		assertTrue(way.isFinishing());
	}
}
