/*
 * Marks the nickname input with a red error whenever its text becomes empty after an edit.
 */
package com.dravenex.zyyg.activity;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

/**
 * 输入文本监听器
 */
class NicknameWatcher implements TextWatcher {
    final UpdateInformation infoActivity;

    NicknameWatcher(UpdateInformation infoActivity) {
        this.infoActivity = infoActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null or zero-length text both count as empty. Html.fromHtml turns the font tag into a
        // red span for the error message.
        if (s == null || s.length() == 0) {
            infoActivity.nameInput
                    .setError(Html
                            .fromHtml("<font color=#FF0000>昵称不能为空</font>"));
        }
    }

    /**
     * Only the text after each change matters, so this callback and the next are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
