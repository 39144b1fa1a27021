/*
 * Closes the loading dialog and reports an avatar upload result by toast. Code 1 means success,
 * and any other code, such as -1 or -2, means failure.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

// 结果显示
class AvatarUploadResultHandler extends Handler {
  final PersonalActivity activity;

  AvatarUploadResultHandler(PersonalActivity activity) {
    super();
    this.activity = activity;
  }

  /**
   * 处理上传结果
   */
  @Override
  public void handleMessage(Message msg) {
    if (msg.what == 1) {
      activity.loadingDialog.dismiss();
      Toast.makeText(activity, "头像上传成功", Toast.LENGTH_SHORT).show();
    } else {
      // 头像上传失败
      activity.loadingDialog.dismiss();
      Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
    }
  }
}
