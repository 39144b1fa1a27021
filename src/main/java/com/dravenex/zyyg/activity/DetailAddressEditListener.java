/*
 * Switches the detail address row from display to edit mode. It hides the arrow and value text,
 * shows the input with the cursor at the end, focuses it and toggles the soft keyboard.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.app.Service;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 详细地址编辑点击监听器
 *
 */
class DetailAddressEditListener implements View.OnClickListener {
    final UpdateInformation infoActivity;

    DetailAddressEditListener(UpdateInformation infoActivity) {
        this.infoActivity = infoActivity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        infoActivity.detailAddressArrow.setVisibility(View.GONE);
        infoActivity.detailAddressValue.setVisibility(View.GONE);
        infoActivity.detailAddressInput.setVisibility(View.VISIBLE);
        infoActivity.detailAddressInput.setSelection(infoActivity.detailAddressInput.getText().length());
        infoActivity.detailAddressInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) infoActivity.getSystemService(Service.INPUT_METHOD_SERVICE);

        // toggleSoftInput flips the keyboard's current state, so a keyboard that is already open
        // would close.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
