/*
 * Opens ProductDetialActivity for a tapped goods row, taking the product id from the tag set on
 * the row's order_name view.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dravenex.zyyg.R;

class TailorProductClickListener implements AdapterView.OnItemClickListener {

  private final PersonalTailorActivity activity;

  TailorProductClickListener(PersonalTailorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    // Position 0 and the footer view are excluded, so only the rows in between open a product.
    if (position != 0 && view != activity.footerView) {
      TextView nameView = (TextView) view
          .findViewById(R.id.order_name);

      Intent intent = new Intent(activity, ProductDetialActivity.class);
      intent.putExtra("product_id", (String) nameView.getTag());
      activity.startActivity(intent);
    }
  }
}
