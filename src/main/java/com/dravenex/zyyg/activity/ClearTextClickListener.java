/*
 * Empties the search input when clicked; the null check skips the reset when the field returns no
 * text object.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/** 清除文本框监听器 */
class ClearTextClickListener implements View.OnClickListener {

	private final SalesListActivity activity;
	
	ClearTextClickListener(SalesListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.searchInput.getText()!=null){
			activity.searchInput.setText("");
		}
	}

}
