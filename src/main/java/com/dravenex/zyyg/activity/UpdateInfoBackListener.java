/*
 * Closes the profile editing screen from its back button without submitting anything.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 返回按钮点击事件监听器
 *
 */
class UpdateInfoBackListener implements View.OnClickListener {
    final UpdateInformation infoActivity;

    UpdateInfoBackListener(UpdateInformation infoActivity) {
        this.infoActivity = infoActivity;
    }

    @Override
    public void onClick(View v) {
        infoActivity.finish();
    }
}
