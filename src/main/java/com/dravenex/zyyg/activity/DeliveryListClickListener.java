/*
 * Opens the Receive screen in delivery mode with the delivery options from the order basic info,
 * which OrderBasicInfoLoadThread stores in addressList. Until that load has succeeded, a toast
 * asks the user to reload.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.utils.ToastUtil;

import java.io.Serializable;

/**
 * 选择配送方式
 */
class DeliveryListClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  DeliveryListClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.addressList != null) {
      Intent intent = new Intent(activity, Receive.class);
      intent.putExtra("DeliveryListData", (Serializable) activity.addressList.getDeliveryList());
      intent.putExtra("viewType", "delivery");
      // Request code 1 marks the reply as a delivery choice, while the packing choice uses 2.
      activity.startActivityForResult(intent, 1);
    } else {
      ToastUtil.showToast(activity, "数据出错，请重新加载");
    }
  }
}
