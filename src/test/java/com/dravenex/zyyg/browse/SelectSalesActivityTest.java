/*
 * Covers the value list for one filter, opened from the price row of the works list menu. Its
 * title is the filter name. A tapped value finishes with RESULT_OK and returns its label in "data"
 * and its code in "code". The back bar also finishes, returning an empty "data".
 */
package com.dravenex.zyyg.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.SalesListActivity;
import com.dravenex.zyyg.activity.SelectSalesActivity;

import java.util.List;

import org.junit.Test;

/** One filter's values (SelectSalesActivity, J30), opened from the works list's filter menu. */
public class SelectSalesActivityTest extends AppTestCase {

	/** The works list of category C1, its menu's row for the price filter tapped. */
	private SelectSalesActivity openPrices() {
		SalesListActivity sales = open(SalesListActivity.class, new Intent(app, SalesListActivity.class).putExtra("code", "C1"));
		click(sales, R.id.search);
		waitFor(() -> sales.findViewById(R.id.select_list).isShown());
		tapRow(sales.findViewById(R.id.select_list), 1);
		return follow(sales, SelectSalesActivity.class);
	}

	@Test
	public void theFilterNameIsTheTitleAndATappedValueIsReturned() {
		SelectSalesActivity values = openPrices();
		assertEquals("价格", text(values, R.id.mtitie));
		// Every label begins with two spaces, and the returned data keeps them.
		assertEquals(List.of("  全部", "  1万以下", "  1万-5万", "  5万-10万", "  10万以上"),
				shownTexts(values.findViewById(R.id.sales_listview), R.id.name));
		tapRow(values.findViewById(R.id.sales_listview), 1);
		assertTrue(values.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(values).getResultCode());
		assertEquals("  1万以下", shadowOf(values).getResultIntent().getStringExtra("data"));
		// The code is a "low,high" pair, the same form as the works list's price extra, so "1万以下"
		// becomes 0 to 10000.
		assertEquals("0,10000", shadowOf(values).getResultIntent().getStringExtra("code"));

		// the back bar returns the selection so far: none
		SelectSalesActivity none = openPrices();
		click(none, R.id.head_title_back);
		assertTrue(none.isFinishing());
		assertEquals("", shadowOf(none).getResultIntent().getStringExtra("data"));
	}
}
