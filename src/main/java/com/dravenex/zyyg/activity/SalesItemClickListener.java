/*
 * Opens a picker for the tapped filter row and stores the row's label and value views on the
 * activity. A row labelled 艺术家 opens SelectArtsActivity and any other row opens
 * SelectSalesActivity. Both get the full filter data, the label and request "1", and the row
 * position doubles as the request code.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dravenex.zyyg.R;

/** 渠道筛选Item点击事件 */
class SalesItemClickListener implements AdapterView.OnItemClickListener {

	private final SalesListActivity activity;
	
	SalesItemClickListener(SalesListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		activity.requestCode = position;
		activity.labelText = (TextView) view.findViewById(R.id.name);
		activity.resultText = (TextView)view.findViewById(R.id.value);
		Intent intent;
		if("艺术家".equals(activity.labelText.getText())){
			intent = new Intent(activity,SelectArtsActivity.class);
		}else{
			intent = new Intent(activity,SelectSalesActivity.class);
		}
		intent.putExtra("data", activity.selectData);
		intent.putExtra("key", activity.labelText.getText());
		intent.putExtra("request", "1");
		activity.startActivityForResult(intent, activity.requestCode);

	}
	
}
