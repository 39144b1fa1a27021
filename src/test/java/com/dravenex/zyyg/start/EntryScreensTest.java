/*
 * Tests the launch path and Home's navigation. The splash is opened and the main looper is
 * advanced past its delay, and the test follows whichever activity the splash started: the guide
 * on first run, Home afterwards, once the guide has cleared the first_pref flag. Home's tabs are
 * checked by tag and by the class each tab's intent names, and the more popup by the activity each
 * row starts. The back-to-exit rule is checked with key events sent across a faked gap in time.
 */
package com.dravenex.zyyg.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.PopupWindow;
import android.widget.TabHost;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.GuideActivity;
import com.dravenex.zyyg.activity.HomeActivity;
import com.dravenex.zyyg.activity.MoreActivity;
import com.dravenex.zyyg.activity.PersonalTailorActivity;
import com.dravenex.zyyg.activity.PrivateCustomActivity;
import com.dravenex.zyyg.activity.SettingActivity;
import com.dravenex.zyyg.activity.WelcomeToZyygActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

/** Splash, guide, Home's tabs and more popup, and the double-Back exit (J01-J05). */
public class EntryScreensTest extends AppTestCase {

	private WelcomeToZyygActivity splash() {
		WelcomeToZyygActivity welcome = open(WelcomeToZyygActivity.class);
		// Moves the main looper's clock 2600 ms ahead, after which the splash is expected to have
		// started its next screen and finished.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
		assertTrue(welcome.isFinishing());
		return welcome;
	}

	@Test
	public void splashLeadsToGuideOnFirstRunAndGuideEntersHome() {
		GuideActivity guide = follow(splash(), GuideActivity.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		// The guide has three pages, and the start button is pressed on the last one, index 2.
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		// The pager is left to settle on the last page before its button is clicked.
		settle();
		click(guide, R.id.iv_start);

		follow(guide, HomeActivity.class);
		assertTrue(guide.isFinishing());
		// isFirstIn is now false; reading the default true would mean it was never written. So the
		// second splash below goes straight to Home.
		assertFalse(app.getSharedPreferences("first_pref", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));
		follow(splash(), HomeActivity.class);
	}

	@Test
	public void backDuringTheSplashOpensNothingLater() {
		ActivityController<WelcomeToZyygActivity> welcome = Robolectric.buildActivity(WelcomeToZyygActivity.class).setup();
		// Back is pressed and the splash is destroyed before its delay runs out. Even after the
		// delay has passed, no activity may be recorded as started.
		welcome.get().onBackPressed();
		welcome.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
		assertNull(shadowOf(welcome.get()).getNextStartedActivity());
	}

	@Test
	public void homeTabsShowTheirScreens() {
		HomeActivity home = open(HomeActivity.class);
		TabHost tabs = home.getTabHost();
		assertEquals("MAIN_ACTIVITY", tabs.getCurrentTabTag());
		// Each case holds a tab button's id name, the tag that tab selects, and the end of the
		// class name that tab hosts. Main comes last, so the loop also tests going back to the
		// first tab.
		String[][] cases = { { "home_tab_online", "ONLINE_ACTIVITY", "BiddingThemeActivity" },
				{ "home_tab_cart", "CART_ACTIVITY", "CartActivity" },
				{ "home_tab_personal", "PERSONAL_ACTIVITY", "PersonalActivity" },
				{ "home_tab_main", "MAIN_ACTIVITY", "MainActivity" } };
		for (String[] c : cases) {
			// Ids are looked up by name at run time so the cases can stay plain strings.
			click(home, home.getResources().getIdentifier(c[0], "id", home.getPackageName()));
			assertEquals(c[1], tabs.getCurrentTabTag());
			// The hosted screen is checked through the tab spec's content intent, not through a
			// running child activity.
			assertTrue(shadowOf(shadowOf(tabs).getSpecByTag(c[1])).getContentAsIntent().getComponent().getClassName()
					.endsWith(c[2]));
		}
	}

	@Test
	public void morePopupOpensTailorCustomAndSettings() {
		HomeActivity home = open(HomeActivity.class);
		int[] rows = { R.id.btn_srqg, R.id.btn_srdz, R.id.btn_setting };
		Class<?>[] screens = { PersonalTailorActivity.class, PrivateCustomActivity.class, SettingActivity.class };
		for (int i = 0; i < rows.length; i++) {
			// The popup is opened again on every round, so each row is tapped on a newly shown
			// popup.
			click(home, R.id.home_tab_more);
			PopupWindow popup = shadowOf(app).getLatestPopupWindow();
			assertTrue(popup.isShowing());
			popup.getContentView().findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void secondBackWithinTwoSecondsExits() {
		MoreActivity more = open(MoreActivity.class);
		more.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", lastToast());
		// The 2100 ms wait lets the first press expire, so the second press only warns again. The
		// third press follows the second at once, within 2 s, and exits.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		more.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse("a press after 2 s only warns again", more.isFinishing());

		more.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(more.isFinishing());
		// Exit also kills the process, which Robolectric only records.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
