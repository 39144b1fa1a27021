/*
 * Applies background results on the UI thread for the search screen. What 1 stores and renders the
 * hot keywords, and what 2 refreshes the history list. The clear-history button is only ever made
 * visible here, and only when history is non-empty.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dravenex.zyyg.entity.HotKey;

class SearchResultHandler extends Handler {
	final searchActivity activity;

	SearchResultHandler(searchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1 && msg.obj != null) {
			this.activity.hotKeyWords = ((HotKey) msg.obj).getKeys();
			this.activity.showHotKeys(this.activity.hotKeyWords);
		}
		if (msg.what == 2) {
			this.activity.keysAdapter.notifyDataSetChanged();
			if (this.activity.historyList.size() > 0)
				this.activity.clearHistoryButton.setVisibility(View.VISIBLE);
		}
	}
}
