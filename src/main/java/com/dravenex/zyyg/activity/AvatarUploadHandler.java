/*
 * Shows the result of an avatar upload on the UI thread, using the codes AvatarUploadThread sends.
 * Code 1 is an accepted upload, -1 is a refusal that carries the server's Face, and -2 means no
 * bitmap was loaded or the upload threw.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dravenex.zyyg.entity.Face;

class AvatarUploadHandler extends Handler {

  final PersonalActivity activity;

  AvatarUploadHandler(PersonalActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    // Closing the dialog first covers every outcome, including codes that no branch handles.
    if (activity.loadingDialog != null) {
      activity.loadingDialog.dismiss();
    }
    // Success needs both code 1 and a Face. The avatar view updates only when its code is "0",
    // the same check AvatarUploadThread makes.
    if (msg.what == 1 && msg.obj != null) {
      Face face = (Face) msg.obj;
      Toast.makeText(activity, "头像上传成功", Toast.LENGTH_SHORT).show();
      if ("0".equals(face.getCode())) {
        activity.userImageView.setImageBitmap(activity.avatarBitmap);
      }
    } else if (msg.what == -1 && msg.obj != null) {
      Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
      activity.loadingDialog.hide();
    } else if (msg.what == -2) {
      Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
      activity.loadingDialog.hide();
    }
  }
}
