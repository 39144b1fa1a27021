/*
 * Checks the trimmed user name and password from the login form. When both are present, it shows
 * the progress dialog and starts LoginThread with them.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.Toast;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;
    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        String userName = activity.nameEdit.getText().toString().trim();
        String pw = activity.pwEdit.getText().toString().trim();
        // The name is checked first. When both fields are empty, only the name prompt appears and
        // the name field takes focus.
        if ("".equals(userName)) {
            Toast.makeText(activity, "用户名不可以为空！",
                    Toast.LENGTH_SHORT).show();
            activity.nameEdit.requestFocus();
        } else if ("".equals(pw)) {
            Toast.makeText(activity, "密码不可以为空！",
                    Toast.LENGTH_SHORT).show();
            activity.pwEdit.requestFocus();
        } else {
            activity.progressDialog.show();
            new LoginThread(this, userName, pw).start();
        }
    }
}
