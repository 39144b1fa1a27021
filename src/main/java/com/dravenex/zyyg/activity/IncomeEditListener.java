/*
 * Switches the annual income row from display to edit mode. It hides the arrow and shown value,
 * reveals the input and focuses it, then toggles the soft keyboard.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.app.Service;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 年收入编辑点击监听器
 *
 */
class IncomeEditListener implements View.OnClickListener {
    final UpdateInformation infoActivity;

    IncomeEditListener(UpdateInformation infoActivity) {
        this.infoActivity = infoActivity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {

        infoActivity.incomeArrow.setVisibility(View.GONE);
        infoActivity.incomeValue.setVisibility(View.GONE);
        infoActivity.incomeInput.setVisibility(View.VISIBLE);
        // Placing the cursor at the text length makes typing append to the current income; with
        // empty text the position is 0.
        infoActivity.incomeInput.setSelection(infoActivity.incomeInput.getText().length());
        infoActivity.incomeInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) infoActivity.getSystemService(Service.INPUT_METHOD_SERVICE);

        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
