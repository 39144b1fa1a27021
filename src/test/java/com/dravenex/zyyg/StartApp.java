package com.dravenex.zyyg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;

import com.dravenex.zyyg.activity.WelcomeToZyygActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopstub.ShopServer;

/**
 * The start, not a test (the test command does not run it): Robolectric plays the phone. It starts the shop
 * stand-in, launches the launcher activity, runs the clock and the looper as a phone would, follows each screen the
 * app starts, and saves a PNG of each under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		ShopServer.start();
		// the host's app data folder, where AreaDatabase copies the area database as on a phone
		new File("/data/data/com.dravenex.zyyg").mkdirs();
		new File("/data/data/com.dravenex.zyyg/emcc_database.db").delete();
		File out = new File("target/start");
		out.mkdirs();
		Activity screen = Robolectric.buildActivity(WelcomeToZyygActivity.class).setup().get();
		for (int step = 0; screen != null && step < 5; step++) {
			run(screen, 3000);
			String name = screen.getClass().getSimpleName();
			Activity tab = null;
			if (screen instanceof TabActivity) {
				// Robolectric embeds no activity in a tab: as the host, start the current tab's activity and show it
				// in the tab content area
				TabHost host = ((TabActivity) screen).getTabHost();
				Intent content = shadowOf(shadowOf(host).getSpecByTag(host.getCurrentTabTag())).getContentAsIntent();
				tab = Robolectric.buildActivity(Class.forName(content.getComponent().getClassName()).asSubclass(Activity.class), content).setup().get();
				run(tab, 4000);
				System.out.println("reached " + name + " tab " + tab.getClass().getSimpleName());
			}
			save(screen, tab, new File(out, step + "-" + name + ".png"));
			System.out.println("reached " + name);
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next == null && !screen.isFinishing()) {
				// a screen waiting for the user: the guide's pages are swiped to the last and its button tapped
				View pager = screen.findViewById(R.id.viewpager);
				if (pager instanceof ViewPager) {
					((ViewPager) pager).setCurrentItem(((ViewPager) pager).getAdapter().getCount() - 1);
					run(screen, 500);
					save(screen, null, new File(out, step + "-" + name + "-last.png"));
				}
				View enter = screen.findViewById(R.id.iv_start);
				if (enter != null) {
					enter.performClick();
					next = shadowOf(screen).getNextStartedActivity();
				}
			}
			screen = next == null ? null
					: (Activity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		}
	}

	/**
	 * Lets the clock run for the given time while the app's threads answer, then waits until the image loader, which
	 * works in real time on its own threads, has shown every picture the screen asked for (20 s at most).
	 */
	private static void run(Activity screen, long millis) throws InterruptedException {
		for (long t = 0; t < millis; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
		SystemClock.sleep(1);
		for (long end = System.currentTimeMillis() + 20000; loading(screen.getWindow().getDecorView()) && System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Whether an image view in this view's tree still waits for the picture the image loader is fetching for it. */
	private static boolean loading(View view) {
		if (view instanceof ImageView)
			return ImageLoader.getInstance().getLoadingUriForView((ImageView) view) != null;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			if (loading(((ViewGroup) view).getChildAt(i)))
				return true;
		return false;
	}

	private static void save(Activity screen, Activity tab, File file) throws Exception {
		View root = screen.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		if (tab != null) {
			View area = screen.findViewById(android.R.id.tabcontent);
			int[] at = new int[2];
			area.getLocationInWindow(at);
			View content = tab.getWindow().getDecorView();
			content.measure(View.MeasureSpec.makeMeasureSpec(area.getWidth(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(area.getHeight(), View.MeasureSpec.EXACTLY));
			content.layout(0, 0, area.getWidth(), area.getHeight());
			canvas.save();
			canvas.translate(at[0], at[1]);
			canvas.clipRect(0, 0, area.getWidth(), area.getHeight());
			content.draw(canvas);
			canvas.restore();
		}
		try (FileOutputStream stream = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
	}
}
