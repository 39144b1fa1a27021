/*
 * Opens the Receive chooser with the delivery options held by the order activity, or shows an
 * error toast when those options have not loaded yet.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.utils.ToastUtil;

import java.io.Serializable;

class DeliveryClickListener implements View.OnClickListener {
    final EditOrderActivity activity;
    DeliveryClickListener(EditOrderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.addressList != null) {
            Intent receive = new Intent(activity, Receive.class);
            // The list is cast to Serializable so it can travel as an intent extra, and viewType
            // carries the current deliveryType.
            receive.putExtra("DeliveryListData", (Serializable) activity.addressList.getDeliveryList());
            receive.putExtra("viewType", activity.deliveryType);
            // Request code 1 tags the result as a delivery choice, unlike packing (0) and invoice
            // (2).
            activity.startActivityForResult(receive, 1);
        } else {
            ToastUtil.showToast(activity, "数据出错，请重新加载");
        }
    }
}
