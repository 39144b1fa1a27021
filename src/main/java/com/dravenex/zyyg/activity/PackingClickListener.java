/*
 * Opens the Receive chooser listing packing options for a result, with request code 0. If the
 * order data has not loaded, it shows an error toast instead.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.utils.ToastUtil;

import java.io.Serializable;

class PackingClickListener implements View.OnClickListener {
    final EditOrderActivity activity;
    PackingClickListener(EditOrderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.addressList != null) {
            Intent receive = new Intent(activity, Receive.class);
            receive.putExtra("PackingListData", (Serializable) activity.addressList.getPackingList());
            // viewType carries packingType, the same key the delivery listener fills with
            // deliveryType.
            receive.putExtra("viewType", activity.packingType);
            activity.startActivityForResult(receive, 0);
        } else {
            ToastUtil.showToast(activity, "数据出错，请重新加载");
        }
    }
}
