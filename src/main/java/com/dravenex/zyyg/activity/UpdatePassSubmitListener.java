/*
 * Reads and trims the four password form inputs. It starts UpdatePassThread only when the
 * activity's validateInputs accepts them.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

/**
 * 密码更新提交按钮点击事件监听器
 *
 */
class UpdatePassSubmitListener implements View.OnClickListener {
    final UpdatePassActivity passActivity;

    UpdatePassSubmitListener(UpdatePassActivity passActivity) {
        this.passActivity = passActivity;
    }

    @Override
    public void onClick(View v) {
        String email = passActivity.emailInput.getText().toString().trim();
        String password = passActivity.passwordInput.getText().toString().trim();
        // The confirmation is used only for validation; the thread receives the email, password
        // and check code.
        String passwordConfirm = passActivity.passwordConfirmInput.getText().toString().trim();
        String checkCode = passActivity.checkCodeInput.getText().toString().trim();

        if (passActivity.validateInputs(email, password, passwordConfirm, checkCode)) {
            new UpdatePassThread(this, email, password, checkCode).start();
        }
    }
}
