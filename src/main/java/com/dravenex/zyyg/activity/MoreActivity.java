/*
 * Shows a static layout and hands the back key to DoubleBackExitHelper, leaving all other keys to
 * the default handling.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dravenex.zyyg.R;

/**
 * 更多界面
 * 
 */
public class MoreActivity extends BaseActivity {
	private DoubleBackExitHelper  keyHandler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.order_center_item);
		keyHandler=new DoubleBackExitHelper(this);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return keyCode==KeyEvent.KEYCODE_BACK?keyHandler.handleBackKey(keyCode, event):super.onKeyDown(keyCode, event);
	}
}
