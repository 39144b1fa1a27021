/*
 * Closes the login screen when the back control is clicked, without logging in or saving anything.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class LoginBackClickListener implements View.OnClickListener {
    final LoginActivity activity;
    LoginBackClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
