/*
 * Handles the code that UpdateInfoSaveThread posts after a profile save. Code 1 copies the edited
 * fields into the app's stored user properties, broadcasts the login action and closes the screen.
 * Codes 3, 4, 5 and -1 only show a toast, and any other code does nothing.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 更新信息异步消息处理器
 *
 */
@SuppressLint("HandlerLeak")
class UpdateInfoHandler extends Handler {
    final UpdateInformation infoActivity;

    UpdateInfoHandler(UpdateInformation infoActivity) {
        this.infoActivity = infoActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            infoActivity.app.setProperty("user.Nickname", infoActivity.nameInput.getText().toString());
            infoActivity.app.setProperty("user.RealName", infoActivity.realNameInput.getText().toString());
            infoActivity.app.setProperty("user.Mobile", infoActivity.phoneInput.getText().toString());
            infoActivity.app.setProperty("user.gender", infoActivity.gender);
            infoActivity.app.setProperty("user.Income", infoActivity.incomeInput.getText().toString());

            // Address codes are stored only when the picker set a province; city and area are
            // copied without checks of their own.
            if (UpdateInformation.selectedAddress.getProvinceCode() != null) {
                infoActivity.app.setProperty("user.ProvideCode", UpdateInformation.selectedAddress.getProvinceCode());
                infoActivity.app.setProperty("user.CityCode", UpdateInformation.selectedAddress.getCityCode());
                infoActivity.app.setProperty("user.AeraCode", UpdateInformation.selectedAddress.getAreaCode());
            }

            infoActivity.app.setProperty("user.DetailAddr", infoActivity.detailAddressInput.getText().toString());
            infoActivity.app.setProperty("user.Postcode", infoActivity.postcodeInput.getText().toString());
            // This second write of user.gender replaces the earlier one with personalUpdate's
            // value, which is the value that was submitted.
            infoActivity.app.setProperty("user.gender", infoActivity.personalUpdate.getGender());

            // This is the same com.dravenex.zyyg.login action that the logout button broadcasts.
            Intent intent = new Intent();
            intent.setAction("com.dravenex.zyyg.login");
            infoActivity.sendBroadcast(intent);

            Toast.makeText(infoActivity, "保存成功", Toast.LENGTH_SHORT).show();

            infoActivity.finish();
        }

        if (msg.what == 3) {
            Toast.makeText(infoActivity, "昵称不能为空", Toast.LENGTH_SHORT).show();
        }

        if (msg.what == 4) {
            Toast.makeText(infoActivity, "年收入格式错误", Toast.LENGTH_SHORT).show();
        }

        if (msg.what == 5) {
            Toast.makeText(infoActivity, "保存失败", Toast.LENGTH_SHORT).show();
        }

        if (msg.what == -1) {
            Toast.makeText(infoActivity, "网络出现异常,保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
