/*
 * Covers the search screen: history kept in shared preferences "data" under "shisData" as words
 * each ended by '#', hot words laid out as TextViews in a container, and two ways of finishing
 * chosen by the "flag" extra. With "home", a search saves the word, finishes, and starts the works
 * list. With "category", it returns the word with result code 100 to the works list that opened
 * it. Tests write the preference before opening, since the screen is expected to show it when
 * opened.
 */
package com.dravenex.zyyg.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.MainActivity;
import com.dravenex.zyyg.activity.SalesListActivity;
import com.dravenex.zyyg.activity.searchActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The search screen (searchActivity, J24-J27): history in preferences, hot words from SearchKeyList.ashx. */
public class SearchActivityTest extends AppTestCase {

	private searchActivity openSearch(String flag) {
		searchActivity search = open(searchActivity.class, new Intent(app, searchActivity.class).putExtra("flag", flag));
		// Waits for the first hot word, so each test starts after that load has been handled.
		waitFor(() -> hotWords(search).size() > 0);
		return search;
	}

	private static List<String> hotWords(searchActivity search) {
		LinearLayout box = (LinearLayout) search.findViewById(R.id.search_hotwork_container);
		List<String> out = new ArrayList<>();
		for (int i = 0; i < box.getChildCount(); i++)
			out.add(((TextView) box.getChildAt(i)).getText().toString());
		return out;
	}

	private String savedHistory() {
		// The empty default stands for "nothing saved", which the refusal and clearing tests
		// compare against.
		return app.getSharedPreferences("data", Context.MODE_PRIVATE).getString("shisData", "");
	}

	@Test
	public void openingShowsTheSavedHistoryAndTheHotWords() {
		// The words are saved oldest first and are expected to be shown in reverse.
		app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("shisData", "山水#牡丹#").commit();
		MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
		click(main, R.id.search);
		searchActivity search = follow(main, searchActivity.class);
		waitFor(() -> hotWords(search).size() > 0);
		// The six hot words in the container's child order; a later test taps the one at index 2.
		assertEquals(List.of("山水", "牡丹", "书法", "青花", "李青山", "油画"), hotWords(search));
		// newest first
		assertEquals(List.of("牡丹", "山水"), shownTexts(search.findViewById(R.id.search_result_list), R.id.keyword_correct_view));
		assertEquals(View.VISIBLE, search.findViewById(R.id.del_history_button).getVisibility());
	}

	@Test
	public void searchingFromHomeSavesTheWordAndListsWhatMatches() {
		searchActivity search = openSearch("home");
		type(search, R.id.homeActivity_autoComplete, "青花");
		click(search, R.id.search_btn);
		// A single searched word is saved as the word followed by '#'.
		assertEquals("青花#", savedHistory());
		assertTrue(search.isFinishing());
		SalesListActivity sales = follow(search, SalesListActivity.class);
		waitFor(() -> SalesListActivityTest.works(sales).size() == 1);
		assertEquals(List.of("青花缠枝莲纹瓶"), SalesListActivityTest.works(sales));
	}

	@Test
	public void searchingFromTheWorksListReturnsTheWord() {
		searchActivity search = openSearch("category");
		type(search, R.id.homeActivity_autoComplete, "牡丹");
		click(search, R.id.search_btn);
		assertTrue(search.isFinishing());
		// The result code is 100 rather than RESULT_OK, and the word travels in the "key" extra.
		assertEquals(100, shadowOf(search).getResultCode());
		assertEquals("牡丹", shadowOf(search).getResultIntent().getStringExtra("key"));
	}

	@Test
	public void anEmptyWordIsRefused() {
		searchActivity search = openSearch("home");
		// Searching with an empty box.
		click(search, R.id.search_btn);
		assertEquals("请输入关键字", lastToast());
		assertFalse(search.isFinishing());
		assertEquals("", savedHistory());
		// A null here means no other activity was started.
		assertEquals(null, shadowOf(search).getNextStartedActivity());
	}

	@Test
	public void tappingAHistoryRowOrAHotWordPutsItInTheBox() {
		app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("shisData", "山水#").commit();
		searchActivity search = openSearch("home");
		type(search, R.id.homeActivity_autoComplete, "别的");
		// Tapping a history row replaces the typed text rather than adding to it.
		tapRow(search.findViewById(R.id.search_result_list), 0);
		assertEquals("山水", text(search, R.id.homeActivity_autoComplete));
		((LinearLayout) search.findViewById(R.id.search_hotwork_container)).getChildAt(2).performClick();
		assertEquals("书法", text(search, R.id.homeActivity_autoComplete));
	}

	@Test
	public void clearingTheBoxAndTheHistoryAndGoingBack() {
		app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("shisData", "山水#").commit();
		searchActivity search = openSearch("category");
		type(search, R.id.homeActivity_autoComplete, "牡丹");
		click(search, R.id.search_clean);
		assertEquals("", text(search, R.id.homeActivity_autoComplete));
		// Deleting the history empties the saved value, hides the button, and empties the history
		// list.
		click(search, R.id.del_history_button);
		assertEquals("", savedHistory());
		assertEquals(View.GONE, search.findViewById(R.id.del_history_button).getVisibility());
		assertEquals(0, shownTexts(search.findViewById(R.id.search_result_list), R.id.keyword_correct_view).size());
		// back to the works list: result -100, no word
		click(search, R.id.title_back);
		assertTrue(search.isFinishing());
		// Back from a "category" search gives -100. Back from a "home" search gives 0, which
		// equals Activity.RESULT_CANCELED.
		assertEquals(-100, shadowOf(search).getResultCode());

		searchActivity fromHome = openSearch("home");
		fromHome.onBackPressed();
		assertTrue(fromHome.isFinishing());
		assertEquals(0, shadowOf(fromHome).getResultCode());
	}
}
