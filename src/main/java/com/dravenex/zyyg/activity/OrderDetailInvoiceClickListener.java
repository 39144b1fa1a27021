/*
 * Invoice button handler for OrderDetailActivity. It opens the EditInvoice screen only after the
 * order data has loaded and a delivery and packing choice are settled; otherwise it shows a toast
 * naming the first missing step.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dravenex.zyyg.utils.ToastUtil;

/**
 * 选择发票方式点击事件
 */
class OrderDetailInvoiceClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  OrderDetailInvoiceClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // A null addressList is treated as a failed load, so none of the other checks run.
    if (activity.addressList != null) {
      // Invoice editing opens only after delivery, then packing, pass. Each is blocked while its
      // price compares equal to zeroPrice and its has-flag is 0.
      if (activity.deliveryPrice.compareTo(activity.zeroPrice) == 0
          && activity.hasDelivery == 0) {
        ToastUtil.showToast(activity, "请选择配送方式！", Toast.LENGTH_LONG);
      } else if (activity.packingPrice.compareTo(activity.zeroPrice) == 0
          && activity.hasPacking == 0) {
        ToastUtil.showToast(activity, "请选择包装方式！", Toast.LENGTH_LONG);
      } else {
        Intent intent = new Intent(activity, EditInvoice.class);
        // Request code 3 marks the invoice result.
        activity.startActivityForResult(intent, 3);
      }
    } else {
      ToastUtil.showToast(activity, "数据出错，请重新加载");
    }
  }
}
