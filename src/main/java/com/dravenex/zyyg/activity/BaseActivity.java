/*
 * A base activity that adds each instance to the ActivityStack singleton in onCreate and removes
 * it in onDestroy. When keyView is set, it can also pass Back to keyView before the normal
 * handling.
 */
package com.dravenex.zyyg.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dravenex.zyyg.app.ActivityStack;

public class BaseActivity extends Activity {

	private boolean created = true;

	private boolean passBackKey = true;
	
	private View keyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		created = true;
		ActivityStack.getInstance().push(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().pop(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When passBackKey is false, the event is reported as unhandled and the default Back
		// handling is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK && keyView != null) {
			this.keyView.onKeyDown(keyCode, event);
			if (!passBackKey) {
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
