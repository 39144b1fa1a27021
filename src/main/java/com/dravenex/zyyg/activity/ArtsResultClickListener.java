/*
 * Finishes SelectArtsActivity with RESULT_OK, returning the name and code last stored by
 * ArtsItemClickListener under "data" and "code". If no item was tapped, both extras carry whatever
 * the activity fields start with.
 */
package com.dravenex.zyyg.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 选择艺术家完成按钮事件监听器
 *
 */
class ArtsResultClickListener implements View.OnClickListener {
    final SelectArtsActivity activity;

    ArtsResultClickListener(SelectArtsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("data", activity.selectedName);
        intent.putExtra("code", activity.selectedCode);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
