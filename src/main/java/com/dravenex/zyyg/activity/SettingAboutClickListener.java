/*
 * Opens AboutUsActivity from the settings screen's about row. SettingActivity is not finished, so
 * it stays beneath the new screen.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/**
 * 关于我们项点击事件监听器
 *
 */
class SettingAboutClickListener implements View.OnClickListener {
    final SettingActivity settingActivity;

    SettingAboutClickListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(settingActivity, AboutUsActivity.class);
        settingActivity.startActivity(intent);
    }
}
