/*
 * Turns two back presses within 2000 ms into an app exit. The first press shows a toast, sets
 * exitPending and schedules ResetBackFlagRunnable to clear it. A second press before that logs out
 * and exits through ActivityStack.
 */
package com.dravenex.zyyg.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.dravenex.zyyg.app.ActivityStack;
import com.dravenex.zyyg.app.AppContext;

//双击退出
public class DoubleBackExitHelper {

	public DoubleBackExitHelper(Activity activity) {
		appContext = (AppContext) activity.getApplication();
		this.activity = activity;
		// The main looper runs the reset on the UI thread, the same thread that delivers key
		// events.
		handler = new Handler(Looper.getMainLooper());
	}
	public boolean handleBackKey(int keyCode, KeyEvent keyEvent) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (exitPending) {
				handler.removeCallbacks(resetRunnable);
				if (toast != null) {
					toast.cancel();
				}
				appContext.Logout();
				ActivityStack.getInstance().exit(activity);
			} else {
				exitPending = true;
				if (toast == null) {
					toast = Toast.makeText(activity,
							"再按一次退出程序", 2000);
				}
				toast.show();
				handler.postDelayed(resetRunnable, 2000);
			}
			// Only the back key is consumed; other keys return false so the caller handles them.
			return true;
		}
		return false;
	}
    private final Activity activity;
    private AppContext appContext;
    private Runnable resetRunnable = new ResetBackFlagRunnable(this);
    Toast toast;
    private Handler handler;
    boolean exitPending;
}
