/*
 * Closes the logout confirmation dialog without logging out. The dialog is the one
 * SettingExitClickListener stored on SettingActivity.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 退出登录取消按钮点击事件监听器
 *
 */
class ExitCancelListener implements View.OnClickListener {
    final SettingExitClickListener exitListener;

    ExitCancelListener(SettingExitClickListener exitListener) {
        this.exitListener = exitListener;
    }

    @Override
    public void onClick(View paramView) {
        exitListener.settingActivity.alertDialog.dismiss();
    }
}
