/*
 * Switches the postcode row from display to edit mode. It hides the arrow and the shown value,
 * reveals the input with the cursor after any existing text, focuses it and toggles the soft
 * keyboard.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.app.Service;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 邮政编码编辑点击监听器
 *
 */
class PostcodeEditListener implements View.OnClickListener {
    final UpdateInformation infoActivity;

    PostcodeEditListener(UpdateInformation infoActivity) {
        this.infoActivity = infoActivity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        infoActivity.postcodeArrow.setVisibility(View.GONE);
        infoActivity.postcodeValue.setVisibility(View.GONE);
        infoActivity.postcodeInput.setVisibility(View.VISIBLE);
        infoActivity.postcodeInput.setSelection(infoActivity.postcodeInput.getText().length());
        infoActivity.postcodeInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) infoActivity.getSystemService(Service.INPUT_METHOD_SERVICE);

        // Toggling flips the keyboard's current state, so a keyboard that is already visible would
        // be hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
