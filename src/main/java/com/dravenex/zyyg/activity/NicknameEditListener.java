/*
 * Switches the nickname row from display to edit mode. It hides the arrow and the shown name,
 * reveals the input and focuses it, then toggles the soft keyboard.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.app.Service;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 昵称编辑点击监听器
 *
 */
class NicknameEditListener implements View.OnClickListener {
    final UpdateInformation infoActivity;

    NicknameEditListener(UpdateInformation infoActivity) {
        this.infoActivity = infoActivity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {

        infoActivity.nameArrow.setVisibility(View.GONE);
        infoActivity.nameValue.setVisibility(View.GONE);
        infoActivity.nameInput.setVisibility(View.VISIBLE);
        infoActivity.nameInput.setSelection(infoActivity.nameInput.getText().length());
        infoActivity.nameInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) infoActivity.getSystemService(Service.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so it opens only if it was hidden when the row
        // was tapped.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
