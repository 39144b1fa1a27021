/*
 * Empties the keyword box when the clear icon is tapped; the null check skips the reset when the
 * field returns no text object.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class SearchClearTextListener implements View.OnClickListener {
	final searchActivity activity;

	SearchClearTextListener(searchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.keywordInput.getText() != null) {
			this.activity.keywordInput.setText("");
		}
	}
}
