/*
 * Submits the order only when AppContext reports a network connection. Otherwise it shows a long
 * toast and checkAndSubmit is never called.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.Toast;

import com.dravenex.zyyg.utils.ToastUtil;

class SubmitClickListener implements View.OnClickListener {
    final EditOrderActivity activity;
    SubmitClickListener(EditOrderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.appContext.isNetworkConnected()) {
            activity.checkAndSubmit();
        } else {
            ToastUtil.showToast(activity, "网络异常", Toast.LENGTH_LONG);
        }
    }
}
