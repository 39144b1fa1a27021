/*
 * Finishes the artist picker with RESULT_OK and an intent carrying data 全部 and an empty code, so
 * the caller receives the all choice instead of one artist.
 */
package com.dravenex.zyyg.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 艺术家全部按钮监听
 * */
class SelectAllClickListener implements View.OnClickListener {

	private final SelectArtsActivity activity;
	
	SelectAllClickListener(SelectArtsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("data", "全部");
		intent.putExtra("code", "");
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
