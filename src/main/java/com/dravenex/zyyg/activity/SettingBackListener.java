/*
 * Closes SettingActivity when its back button is tapped, returning to the screen that started it.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 设置界面返回按钮点击事件监听器
 *
 */
class SettingBackListener implements View.OnClickListener {
    final SettingActivity settingActivity;

    SettingBackListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        settingActivity.finish();
    }
}
