/*
 * Opens a picker for the tapped filter row. The row's name and value views are kept on the
 * activity, and requestCode and the request code sent both equal the row position, so the reply
 * maps back to that row. The artist row opens SelectArtsActivity and the others
 * SelectSalesActivity; each gets selectData, the row title as key and request 0.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dravenex.zyyg.R;

/**
 * 拍品筛選条件点击事件监听
 * 
 */
class SelectAttributeItemClickListener implements AdapterView.OnItemClickListener {
	final OnLineActionActivity activity;

	SelectAttributeItemClickListener(OnLineActionActivity onLineActionActivity) {
		activity = onLineActionActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.requestCode = position;

		activity.selectTitleView = (TextView) view.findViewById(R.id.name);
		activity.selectValueView = (TextView) view.findViewById(R.id.value);
		Intent intent;
		if ("艺术家".equals(activity.selectTitleView.getText())) {
			intent = new Intent(activity, SelectArtsActivity.class);
		} else {
			intent = new Intent(activity, SelectSalesActivity.class);
		}

		intent.putExtra("data", activity.selectData);
		intent.putExtra("key", activity.selectTitleView.getText());
		intent.putExtra("request", "0");

		activity.startActivityForResult(intent, position);
	}
}
