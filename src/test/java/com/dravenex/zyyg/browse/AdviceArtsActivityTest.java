/*
 * Opens the advice screen with an explicit intent, checks that its list adapter holds no rows, and
 * checks that the header back button finishes it.
 */
package com.dravenex.zyyg.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.AdviceArtsActivity;

import org.junit.Test;

/** The advice screen (J47), started by nothing in the app: opened here with an intent. */
public class AdviceArtsActivityTest extends AppTestCase {

	@Test
	public void startedByIntentItShowsItsStaticListAndBackCloses() {
		AdviceArtsActivity a = open(AdviceArtsActivity.class, new Intent(app, AdviceArtsActivity.class));
		ListView list = (ListView) a.findViewById(R.id.advice_arts_list);
		assertEquals(0, list.getAdapter().getCount());
		click(a, R.id.head_title_back);
		assertTrue(a.isFinishing());
	}
}
