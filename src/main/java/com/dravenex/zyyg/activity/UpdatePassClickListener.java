/*
 * Opens UpdatePassActivity from the forgotten-password screen and leaves that screen open beneath
 * it on the back stack.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class UpdatePassClickListener implements View.OnClickListener {
    final ForgetPassActivity activity;
    UpdatePassClickListener(ForgetPassActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,UpdatePassActivity.class);
        activity.startActivity(intent);

    }
}
