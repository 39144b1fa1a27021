/*
 * Closes OrderExpressageWayActivity on a click, returning to whatever screen started it.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class ExpressWayBackClickListener implements View.OnClickListener {
  final OrderExpressageWayActivity activity;

  ExpressWayBackClickListener(OrderExpressageWayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
