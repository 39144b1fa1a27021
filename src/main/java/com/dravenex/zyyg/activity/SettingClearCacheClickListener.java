/*
 * Opens the clear-cache confirmation dialog from the settings screen. It wires the dialog's ok and
 * no buttons to ClearCacheOkListener and ClearCacheCancelListener, which dismiss it through the
 * alertDialog field set here.
 */
package com.dravenex.zyyg.activity;

import android.app.AlertDialog;
import android.view.View;

import com.dravenex.zyyg.R;

/**
 * 清理缓存项点击事件监听器
 *
 */
class SettingClearCacheClickListener implements View.OnClickListener {
    final SettingActivity settingActivity;

    SettingClearCacheClickListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        settingActivity.alertDialog = new AlertDialog.Builder(settingActivity).create();
        settingActivity.alertDialog.show();
        // The custom layout goes onto the window after show(), and the buttons are looked up in it
        // afterwards, so clear_cache_dialog must contain the ok and no ids.
        settingActivity.alertDialog.getWindow().setContentView(
                R.layout.clear_cache_dialog);
        settingActivity.alertDialog.getWindow().findViewById(R.id.ok)
                .setOnClickListener(new ClearCacheOkListener(this));
        settingActivity.alertDialog.getWindow().findViewById(R.id.no)
                .setOnClickListener(new ClearCacheCancelListener(this));
    }
}
