/*
 * Closes the clear-cache dialog without clearing anything. It reaches the dialog through the
 * SettingClearCacheClickListener that built it and stored it on SettingActivity.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 清理缓存项取消按钮点击事件监听器
 *
 */
class ClearCacheCancelListener implements View.OnClickListener {
    final SettingClearCacheClickListener settingListener;

    ClearCacheCancelListener(SettingClearCacheClickListener settingListener) {
        this.settingListener = settingListener;
    }

    @Override
    public void onClick(View v) {
        settingListener.settingActivity.alertDialog.dismiss();
    }
}
