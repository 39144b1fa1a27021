/*
 * An ArrayAdapter of strings that starts with no items. Items can only come from ArrayAdapter's
 * own add methods, and each shows as one line of simple_list_item_1.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * 意见建议列表适配器. 只拿到context, 没有数据来源, 所以列表是空的.
 */
public class AdviceArtsAdapter extends ArrayAdapter<String> {

	public AdviceArtsAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}
}
