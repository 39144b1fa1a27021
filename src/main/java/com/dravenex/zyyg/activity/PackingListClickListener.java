/*
 * Opens the Receive screen in packing mode with the packing options from the order basic info in
 * addressList. While that info has not loaded, a toast asks the user to reload.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.utils.ToastUtil;

import java.io.Serializable;

/**
 * 选择包装方式点击事件
 */
class PackingListClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;

  PackingListClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.addressList != null) {
      Intent intent = new Intent(activity, Receive.class);
      intent.putExtra("PackingListData", (Serializable) activity.addressList.getPackingList());
      intent.putExtra("viewType", "packing");
      // Request code 2 tells this reply apart from the delivery choice, which uses 1.
      activity.startActivityForResult(intent, 2);
    } else {
      ToastUtil.showToast(activity, "数据出错，请重新加载");
    }
  }
}
