/*
 * Puts the tapped hot word into the search input of searchActivity. It clears the input first and
 * then writes the word at the cursor, or appends it.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

class SearchHotWordClickListener implements View.OnClickListener {
	final searchActivity activity;

	SearchHotWordClickListener(searchActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("NewApi")
	public void onClick(View v) {
		// The input is cleared first, so the tapped hot word replaces any typed keyword.
		this.activity.keywordInput.setText("");
		// The clicked view must be a TextView, because it is cast to one and its own text is the
		// word inserted.
		int index = this.activity.keywordInput.getSelectionStart();
		// Changes to this Editable show up in the field right away.
		Editable edit = this.activity.keywordInput.getEditableText();
		// A negative cursor or one at the end of the text falls back to appending.
		if ((index < 0) || (index >= edit.length()))
			edit.append(((TextView) v).getText());
		else
			edit.insert(index, ((TextView) v).getText());
	}
}
