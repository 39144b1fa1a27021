/*
 * Opens RigesterPassWordActivity from the login screen. Unlike the register button, it keeps the
 * login screen on the back stack.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class RegisterPasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;
    RegisterPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RigesterPassWordActivity.class);
        activity.startActivity(intent);
    }
}
