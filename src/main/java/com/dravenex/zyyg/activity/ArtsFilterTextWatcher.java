/*
 * Keeps SelectArtsActivity's artist list in step with the search box by passing the full current
 * text to filterItems on every edit.
 */
package com.dravenex.zyyg.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 艺术家搜索框输入监听器
 * */
class ArtsFilterTextWatcher implements TextWatcher {

	private final SelectArtsActivity activity;

	ArtsFilterTextWatcher(SelectArtsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 根据输入内容过滤艺术家列表
		activity.filterItems(s.toString());
	}

	/**
	 * The before and after callbacks stay empty, so filtering runs exactly once per edit, in
	 * onTextChanged.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
