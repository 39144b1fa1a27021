/*
 * Confirms the clear-cache dialog: it has AppContext clear the three directories held by
 * SettingActivity, resets the size label and closes the dialog.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

import com.dravenex.zyyg.app.AppContext;

/**
 * 清理缓存项确定按钮点击事件监听器
 *
 */
class ClearCacheOkListener implements View.OnClickListener {
    final SettingClearCacheClickListener settingListener;

    ClearCacheOkListener(SettingClearCacheClickListener settingListener) {
        this.settingListener = settingListener;
    }

    @Override
    public void onClick(View v) {
        AppContext.clearAppCache(settingListener.settingActivity,
                settingListener.settingActivity.sdCardDir, settingListener.settingActivity.cacheDir, settingListener.settingActivity.fileDir);
        // The label is set to 0KB directly rather than measured again.
        settingListener.settingActivity.cacheSizeText.setText("0KB");
        settingListener.settingActivity.alertDialog.dismiss();
    }
}
