/*
 * Receives the result that ForgetPassThread posts, closes the loading dialog, and reports the
 * outcome in a short toast.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dravenex.zyyg.entity.Face;

class ForgetPassHandler extends Handler {
    final ForgetPassActivity activity;
    ForgetPassHandler(ForgetPassActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        activity.loadingDialog.dismiss();
        if(msg.what == 1){
            activity.face = (Face)msg.obj;
            // Code "0" means the mail was sent. Any other code shows the message returned with the
            // result.
            if("0".equals(activity.face.getCode())){
                Toast.makeText(activity, "邮件已发送，请登录邮箱确认！", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(activity, activity.face.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // what -1 covers both a null result and an exception thrown during the request.
            Toast.makeText(activity, "网络出现异常！", Toast.LENGTH_SHORT).show();
        }
    }
}
