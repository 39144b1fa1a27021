/*
 * Covers the artist picker. It groups artists under their pinyin initial, with a letter header on
 * the first row of each group, filters as text is typed, and jumps the list from a side bar of
 * letters. It can be opened through the works list menu, as openPicker does, or directly with the
 * extras "request", "key" and "data", where data is a MainSelectData mapping the key to its
 * SelectItems. Its result carries the chosen name in "data" and the chosen code in "code".
 */
package com.dravenex.zyyg.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.SalesListActivity;
import com.dravenex.zyyg.activity.SelectArtsActivity;
import com.dravenex.zyyg.entity.MainSelectData;
import com.dravenex.zyyg.entity.SelectItem;
import com.dravenex.zyyg.ui.SideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The artist picker (SelectArtsActivity, J28-J29), opened from the works list's filter menu. */
public class SelectArtsActivityTest extends AppTestCase {

	/** The works list of every category, its menu's artist row tapped: the picker with all artists. */
	private SelectArtsActivity openPicker() {
		// With no code extra, the list is not limited to one category, so the picker holds every
		// artist.
		SalesListActivity sales = open(SalesListActivity.class, new Intent(app, SalesListActivity.class));
		click(sales, R.id.search);
		waitFor(() -> sales.findViewById(R.id.select_list).isShown());
		tapRow(sales.findViewById(R.id.select_list), 0);
		return follow(sales, SelectArtsActivity.class);
	}

	/** The artists in the list's order. */
	static List<String> artists(SelectArtsActivity arts) {
		ListView list = (ListView) arts.findViewById(R.id.country_lvcountry);
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			out.add(((SelectItem) list.getAdapter().getItem(i)).getName());
		return out;
	}

	static int rowOf(SelectArtsActivity arts, String name) {
		// indexOf gives -1 for a name that is not listed.
		return artists(arts).indexOf(name);
	}

	@Test
	public void artistsAreSortedByPinyinInitialAndTheSideBarJumpsToALetter() {
		SelectArtsActivity arts = openPicker();
		// The sort is by pinyin, so "全部" falls under Q between the L and W names.
		assertEquals(List.of("陈素心", "李青山", "林晚舟", "全部", "王墨林", "赵一川", "周石秋"), artists(arts));
		ListView list = (ListView) arts.findViewById(R.id.country_lvcountry);
		// one letter header per initial
		assertEquals("C", shownTexts(arts.findViewById(R.id.country_lvcountry), R.id.catalog).get(0));
		// Row 2 shares the L initial with row 1, so only row 1 shows the L header and row 2's
		// header is GONE.
		assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.catalog).getVisibility());
		SideBar bar = (SideBar) arts.findViewById(R.id.sidrbar);
		// The bar is split into 27 equal slots, and 22.5 slot heights is the middle of slot 22,
		// which the test expects to be W.
		float w = bar.getHeight() / 27f;
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, w * 22.5f, 0));
		assertEquals("W", text(arts, R.id.dialog));
		// The list selects the first artist under W, which is at position 4 in the sorted order.
		assertEquals(4, list.getSelectedItemPosition());
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, w * 22.5f, 0));
		// Lifting the finger hides the letter dialog again.
		assertEquals(View.INVISIBLE, arts.findViewById(R.id.dialog).getVisibility());
	}

	@Test
	public void artistsWithoutALetterInitialAreEachListedOnceAfterTheLetters() {
		List<SelectItem> artists = new ArrayList<>();
		// Names that start with a digit have no letter initial. They are expected after the
		// lettered names, each listed once and in the order given.
		for (String name : new String[] { "798画社", "陈素心", "3号工作室" }) {
			SelectItem artist = new SelectItem();
			artist.setName(name);
			artists.add(artist);
		}
		MainSelectData data = new MainSelectData();
		data.setItemsByTitle(new HashMap<>(Map.of("艺术家", artists)));
		SelectArtsActivity arts = open(SelectArtsActivity.class, new Intent(app, SelectArtsActivity.class)
				.putExtra("request", "1").putExtra("key", "艺术家").putExtra("data", data));
		assertEquals(List.of("陈素心", "798画社", "3号工作室"), shownTexts(arts.findViewById(R.id.country_lvcountry), R.id.title));
	}

	@Test
	public void typingFiltersByNameOrPinyin() {
		SelectArtsActivity arts = openPicker();
		// "li" matches by pinyin prefix, catching both li and lin, while a typed character matches
		// by name.
		type(arts, R.id.filter_edit, "li");
		assertEquals(List.of("李青山", "林晚舟"), artists(arts));
		type(arts, R.id.filter_edit, "周");
		assertEquals(List.of("周石秋"), artists(arts));
		// Clearing the filter brings back all seven entries.
		type(arts, R.id.filter_edit, "");
		assertEquals(7, artists(arts).size());
	}

	@Test
	public void tappingAnArtistReturnsItAndDoneReturnsTheSelectionSoFar() {
		SelectArtsActivity arts = openPicker();
		tapRow(arts.findViewById(R.id.country_lvcountry), rowOf(arts, "王墨林"));
		assertTrue(arts.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(arts).getResultCode());
		assertEquals("王墨林", shadowOf(arts).getResultIntent().getStringExtra("data"));
		// The artist's code comes back alongside its name, and a toast repeats the name.
		assertEquals("A02", shadowOf(arts).getResultIntent().getStringExtra("code"));
		assertEquals("王墨林", lastToast());

		SelectArtsActivity none = openPicker();
		// The all button finishes with an empty name and code, meaning nothing was picked.
		click(none, R.id.all);
		assertTrue(none.isFinishing());
		assertEquals("", shadowOf(none).getResultIntent().getStringExtra("data"));
		assertEquals("", shadowOf(none).getResultIntent().getStringExtra("code"));
	}
}
