/*
 * Closes UpdatePassActivity from its back button; nothing entered is submitted.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 密码更新界面返回按钮点击事件监听器
 *
 */
class UpdatePassBackListener implements View.OnClickListener {
    final UpdatePassActivity passActivity;

    UpdatePassBackListener(UpdatePassActivity passActivity) {
        this.passActivity = passActivity;
    }

    @Override
    public void onClick(View v) {
        passActivity.finish();
    }
}
