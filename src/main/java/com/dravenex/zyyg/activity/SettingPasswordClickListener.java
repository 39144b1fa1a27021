/*
 * Opens UpdatePassWordActivity from the settings screen's password row. SettingActivity is not
 * finished, so going back returns to settings.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/**
 * 密码设置项点击事件监听器
 *
 */
class SettingPasswordClickListener implements View.OnClickListener {
    final SettingActivity settingActivity;

    SettingPasswordClickListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(settingActivity, UpdatePassWordActivity.class);
        settingActivity.startActivity(intent);
    }
}
