/*
 * Opens the logout confirmation dialog from the settings screen. It wires the ok and no buttons to
 * ExitOkListener and ExitCancelListener, which reach the dialog through SettingActivity's
 * alertDialog field.
 */
package com.dravenex.zyyg.activity;

import android.app.AlertDialog;
import android.view.View;

import com.dravenex.zyyg.R;

/**
 * 退出登录点击事件监听器
 *
 */
class SettingExitClickListener implements View.OnClickListener {
    final SettingActivity settingActivity;

    SettingExitClickListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        // Each tap builds a new dialog and replaces the alertDialog field.
        settingActivity.alertDialog = new AlertDialog.Builder(settingActivity).create();
        settingActivity.alertDialog.show();
        settingActivity.alertDialog.getWindow().setContentView(
                R.layout.exit_dialog);
        settingActivity.alertDialog.getWindow().findViewById(R.id.ok)
                .setOnClickListener(new ExitOkListener(this));
        settingActivity.alertDialog.getWindow().findViewById(R.id.no)
                .setOnClickListener(new ExitCancelListener(this));
    }
}
