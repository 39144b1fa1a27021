/*
 * Submits a non-empty keyword. It appends the keyword to history, saves the list and asks the
 * handler to refresh the history view. When launched from home it then opens the sales list with
 * the keyword; otherwise it returns the keyword to the caller with result code 100. An empty
 * keyword only shows a toast.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class SearchSubmitListener implements View.OnClickListener {
	final searchActivity activity;

	SearchSubmitListener(searchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!"".equals(this.activity.keywordInput.getText().toString())) {
			Message msg = new Message();
			// No duplicate check is made, so searching the same word twice stores it twice.
			this.activity.historyList.add(this.activity.keywordInput.getText().toString());
			this.activity.saveHistory("shisData", this.activity.historyList);
			msg.what = 2;
			this.activity.handler.sendMessage(msg);

			if ("home".equals(this.activity.sourceFlag)) {
				Intent intent = new Intent();
				intent.setClass(this.activity, SalesListActivity.class);
				intent.putExtra("key", this.activity.keywordInput.getText().toString());
				this.activity.startActivity(intent);
				this.activity.finish();
			} else {
				Intent intent = new Intent();
				intent.putExtra("key", this.activity.keywordInput.getText().toString());
				this.activity.setResult(100, intent);
				this.activity.finish();
			}
		} else {
			Toast.makeText(this.activity, "请输入关键字", Toast.LENGTH_SHORT).show();
		}
	}
}
