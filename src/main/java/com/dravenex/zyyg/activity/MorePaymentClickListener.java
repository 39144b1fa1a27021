/*
 * Answers clicks on the extra payment option with a long toast only. No screen is opened and the
 * order state is left untouched.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.Toast;

import com.dravenex.zyyg.utils.ToastUtil;

class MorePaymentClickListener implements View.OnClickListener {
    final EditOrderActivity activity;
    MorePaymentClickListener(EditOrderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        ToastUtil.showToast(activity, "后续开通更多支付功能！", Toast.LENGTH_LONG);
    }
}
