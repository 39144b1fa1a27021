package com.dravenex.zyyg.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProductDetialActivity$MyReceiver extends BroadcastReceiver {
  final ProductDetialActivity activity;

  public ProductDetialActivity$MyReceiver(ProductDetialActivity activity) {
    this.activity = activity;
  }

  /**
   * A login broadcast clears loginRequired and reloads the product from the original intent.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    this.activity.loginRequired = false;
    this.activity.loadProduct();
  }
}
