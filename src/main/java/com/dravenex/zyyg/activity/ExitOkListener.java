package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/**
 * 退出登录确定按钮点击事件监听器
 *
 */
class ExitOkListener implements View.OnClickListener {
    final SettingExitClickListener exitListener;

    ExitOkListener(SettingExitClickListener exitListener) {
        this.exitListener = exitListener;
    }

    @Override
    public void onClick(View paramView) {
        // Log out locally first, then broadcast the login action so receivers can react, then
        // close the dialog and settings.
        exitListener.settingActivity.appContext.Logout();

        Intent intent = new Intent();
        intent.setAction("com.dravenex.zyyg.login");
        exitListener.settingActivity.sendBroadcast(intent);

        exitListener.settingActivity.alertDialog.dismiss();
        exitListener.settingActivity.finish();
    }
}
