/*
 * Opens a listing for the tapped child category, passing the code stored as the tag of the row's
 * name view as the code extra. The target depends on activityName: SalesListActivity when it
 * equals MainActivity, and OnLineActionActivity for any other value, null included.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dravenex.zyyg.R;

/**
 * 分类页面点击监听器
 * 
 */
class ChildCategoryClickListener implements AdapterView.OnItemClickListener {
	final NPjCategoryActivity activity;

	ChildCategoryClickListener(NPjCategoryActivity npjCategoryActivity) {
		activity = npjCategoryActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if ("MainActivity".equals(activity.activityName)) {
			Intent intent = new Intent(activity, SalesListActivity.class);
			TextView nameView = (TextView) view.findViewById(R.id.child_category_item_name);
			String code = (String) nameView.getTag();
			intent.putExtra("code", code);
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, OnLineActionActivity.class);
			TextView nameView = (TextView) view.findViewById(R.id.child_category_item_name);
			String code = (String) nameView.getTag();
			intent.putExtra("code", code);
			activity.startActivity(intent);
		}

	}
}
