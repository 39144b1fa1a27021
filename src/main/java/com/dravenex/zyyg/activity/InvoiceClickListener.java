/*
 * Opens the invoice editor for a result, with request code 2. It does so only after the order data
 * has loaded and both delivery and packing are settled.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dravenex.zyyg.utils.ToastUtil;

class InvoiceClickListener implements View.OnClickListener {
    final EditOrderActivity activity;
    InvoiceClickListener(EditOrderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.addressList != null) {
            // This blocks only when the delivery fee is zero and deliverySelected is still 0. A
            // nonzero fee or a nonzero selection lets the check pass.
            if (activity.deliveryFee.compareTo(activity.zeroAmount) == 0 && activity.deliverySelected == 0) {
                ToastUtil.showToast(activity, "请选择配送方式！",
                        Toast.LENGTH_LONG);
                return;
            }

            // Packing follows the same rule and is checked after delivery, so only the first
            // missing choice is reported.
            if (activity.packingFee.compareTo(activity.zeroAmount) == 0 && activity.packingSelected == 0) {
                ToastUtil.showToast(activity, "请选择包装方式！",
                        Toast.LENGTH_LONG);
                return;
            }

            Intent intent = new Intent(activity, EditInvoice.class);
            activity.startActivityForResult(intent, 2);
        } else {
            ToastUtil.showToast(activity, "数据出错，请重新加载");
        }
    }
}
