/*
 * Puts the tapped search-history keyword into the search input on the search screen. The word is
 * taken from the row's keyword_correct_view and written through the field's editable text.
 */
package com.dravenex.zyyg.activity;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dravenex.zyyg.R;

class SearchHistoryRowClickListener implements AdapterView.OnItemClickListener {
	final searchActivity activity;

	SearchHistoryRowClickListener(searchActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row view must contain keyword_correct_view; its text is the keyword that gets
		// written into the input.
		TextView text = (TextView) view.findViewById(R.id.keyword_correct_view);
		// The input is cleared first, so the chosen history keyword replaces the typed text instead of
		// being added to it.
		this.activity.keywordInput.setText("");
		int index = this.activity.keywordInput.getSelectionStart();
		// Edits go straight into the field's own Editable, so the inserted word shows without
		// another setText.
		Editable edit = this.activity.keywordInput.getEditableText();
		// A negative cursor or one at the end of the text falls back to appending.
		if ((index < 0) || (index >= edit.length()))
			edit.append(text.getText());
		else
			edit.insert(index, text.getText());
	}
}
