/*
 * Switches the real name row from display to edit mode. It hides the arrow and the shown name,
 * reveals the input with the cursor after any existing text, focuses it and toggles the soft
 * keyboard.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.app.Service;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 真实姓名编辑点击监听器
 *
 */
class RealNameEditListener implements View.OnClickListener {
    final UpdateInformation infoActivity;

    RealNameEditListener(UpdateInformation infoActivity) {
        this.infoActivity = infoActivity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        infoActivity.realNameArrow.setVisibility(View.GONE);
        infoActivity.realNameValue.setVisibility(View.GONE);
        infoActivity.realNameInput.setVisibility(View.VISIBLE);
        infoActivity.realNameInput.setSelection(infoActivity.realNameInput.getText().length());
        infoActivity.realNameInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) infoActivity.getSystemService(Service.INPUT_METHOD_SERVICE);

        // Toggling flips the keyboard's current state, so a keyboard that is already visible would
        // be hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
