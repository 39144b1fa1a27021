/*
 * Shows the outcome of a mail delete posted by MailDeleteThread. Code 1 shows a long success toast
 * and closes the detail screen; any other code shows a network error toast and leaves the screen
 * open.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dravenex.zyyg.utils.ToastUtil;

class MailDetailDeleteHandler extends Handler {
  
  public void handleMessage(Message msg) {
    if (msg.what == 1) {
      ToastUtil.showToast(activity, "删除成功", Toast.LENGTH_LONG);
      activity.finish();
    }else{
      Toast.makeText(activity, "网络出现异常", Toast.LENGTH_SHORT).show();
    }
  }

    MailDetailDeleteHandler(MailDetailActivity activity) {
        super();
        this.activity = activity;
    }


  final MailDetailActivity activity;

}
