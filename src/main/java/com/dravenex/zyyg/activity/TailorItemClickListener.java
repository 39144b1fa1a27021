/*
 * Opens a picker for a tapped filter row, keeping the row position and its label and value views
 * on the activity for when the picker returns.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dravenex.zyyg.R;

/**
 * 选择列表项点击监听器
 * 
 *
 */
class TailorItemClickListener implements AdapterView.OnItemClickListener {

  private final PersonalTailorActivity activity;

  TailorItemClickListener(PersonalTailorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    activity.requestCode = position;
    activity.labelView = (TextView) view.findViewById(R.id.name);
    activity.valueView = (TextView) view.findViewById(R.id.value);

    Intent i;
    // Only the row labelled "艺术家" opens SelectArtsActivity; every other row shares
    // SelectSalesActivity.
    if ("艺术家".equals(activity.labelView.getText())) {
      i = new Intent(activity, SelectArtsActivity.class);
    } else {
      i = new Intent(activity, SelectSalesActivity.class);
    }

    i.putExtra("data", activity.filterData);
    i.putExtra("key", activity.labelView.getText());
    i.putExtra("request", "1");

    // The row position doubles as the request code, matching the value stored in
    // activity.requestCode.
    activity.startActivityForResult(i, position);

  }
}
