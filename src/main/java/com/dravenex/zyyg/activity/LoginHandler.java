/*
 * Handles the login result that LoginThread posts, on the UI thread. On success it saves or clears
 * the remembered credentials, stores the user in AppContext, broadcasts the login and refresh
 * actions, and closes the screen. The returned message is shown in a toast either way.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.User;

class LoginHandler extends Handler {
    final LoginActivity activity;
    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        AppContext appContext = (AppContext) activity.getApplication();
        activity.progressDialog.dismiss();
        if (msg.what == 1) {
            activity.user = (User) msg.obj;
            // Errno "0" is success. Any other errno keeps the screen open and only shows the
            // message below.
            if ("0".equals(activity.user.getErrno())) {
                SharedPreferences sp = activity.getSharedPreferences("USER", activity.MODE_PRIVATE);
                if (activity.rememberCheck.isChecked()) {
                    // The fields are read again here rather than reusing the values sent to the
                    // thread, so the untrimmed text is what gets stored.
                    String name = activity.nameEdit.getText().toString();
                    String pass = activity.pwEdit.getText().toString();
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("username", name);
                    editor.putString("passWord", pass);
                    editor.putString("check", "1");
                    editor.commit();
                } else {
                    // Unchecking remember-me wipes every value in the USER preferences, not just
                    // the password.
                    sp.edit().clear().commit();
                }
                appContext.saveLoginInfo(activity.user);
                Intent intent = new Intent();
                intent.setAction("com.dravenex.zyyg.login");
                activity.sendBroadcast(intent);
                Intent refreshIntent = new Intent();
                refreshIntent.setAction("com.dravenex.zyyg.onlineDetail_refresh");
                activity.sendBroadcast(refreshIntent);
                activity.finish();
            }
            Toast.makeText(activity, activity.user.getMsg(),
                    Toast.LENGTH_SHORT).show();
        } else {
            // A failed request also clears any stored login info.
            appContext.cleanLoginInfo();
            Toast.makeText(activity, "网络出现异常",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
