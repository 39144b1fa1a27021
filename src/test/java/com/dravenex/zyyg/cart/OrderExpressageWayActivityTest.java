/*
 * Checks that the delivery-way page, opened directly with an intent carrying no extras, finishes
 * itself when its title return button is tapped. Nothing else on the page is observable here.
 */
package com.dravenex.zyyg.cart;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.OrderExpressageWayActivity;

import org.junit.Test;

/** The static delivery-way page: started by nothing in the app (orphan), so opened with a plain intent. */
public class OrderExpressageWayActivityTest extends AppTestCase {

	@Test
	public void returnCloses() {
		OrderExpressageWayActivity way = open(OrderExpressageWayActivity.class, new Intent(app, OrderExpressageWayActivity.class));
		click(way, R.id.order_expressage_way_title_return);
		assertTrue(way.isFinishing());
	}
}
