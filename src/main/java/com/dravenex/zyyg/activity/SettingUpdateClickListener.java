/*
 * Has the shared AppUpdater instance check for a new version when the update row in settings is
 * tapped, passing true as the second argument.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

import com.dravenex.zyyg.utils.AppUpdater;

/**
 * 更新设置项点击事件监听器
 *
 */
class SettingUpdateClickListener implements View.OnClickListener {
    final SettingActivity settingActivity;

    SettingUpdateClickListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        AppUpdater.getInstance().checkUpdate(settingActivity, true);
    }
}
