package com.dravenex.zyyg.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 销售渠道确认按钮点击事件监听器
 *
 */
class SalesConfirmListener implements View.OnClickListener {
    final SelectSalesActivity activity;

    SalesConfirmListener(SelectSalesActivity activity) {
        this.activity = activity;
    }

    /**
     * Confirm returns the values last stored by SelectSalesItemClickListener, using the same "data" and
     * "code" keys.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("data", activity.selectedValue);
        intent.putExtra("code", activity.selectedCode);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
