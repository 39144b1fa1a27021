/*
 * Empties the in-memory search history and saves the empty list under the same preferences key. It
 * then sends what 2 so the handler refreshes the history adapter, and hides the clear-history
 * button.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;
import android.view.View;

class SearchClearHistoryListener implements View.OnClickListener {
	final searchActivity activity;

	SearchClearHistoryListener(searchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.keywordInput.getText() != null) {
			Message msg = new Message();
			this.activity.historyList.clear();
			this.activity.saveHistory("shisData", this.activity.historyList);
			msg.what = 2;
			this.activity.handler.sendMessage(msg);
			this.activity.clearHistoryButton.setVisibility(View.GONE);
		}
	}
}
