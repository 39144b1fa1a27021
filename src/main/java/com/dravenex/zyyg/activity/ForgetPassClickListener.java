/*
 * Reads the e-mail from the forgotten-password form. If it is empty after trimming, it prompts the
 * user. Otherwise it shows the loading dialog and starts ForgetPassThread with that address.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.Toast;

class ForgetPassClickListener implements View.OnClickListener {
    final ForgetPassActivity activity;
    ForgetPassClickListener(ForgetPassActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        String email = activity.emailEdit.getText().toString().trim();
        if("".equals(email)){
            Toast.makeText(activity, "请输入注册邮箱！", Toast.LENGTH_SHORT).show();
            // Focus goes back to the e-mail field so the user can type straight away.
            activity.emailEdit.requestFocus();
        }
        else{
            activity.loadingDialog.show();
            new ForgetPassThread(this , email).start();
        }
    }
}
