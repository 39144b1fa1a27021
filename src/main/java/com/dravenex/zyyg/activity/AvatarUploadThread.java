package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;

import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.Face;
import com.dravenex.zyyg.utils.FileUtils;
import com.dravenex.zyyg.utils.ImageUtils;
import com.dravenex.zyyg.utils.TagUtils;

class AvatarUploadThread extends Thread {
  final PersonalActivity activity;
  private final Handler handler;

  AvatarUploadThread(PersonalActivity activity, Handler handler) {
    super();
    this.activity = activity;
    this.handler = handler;
  }

  @Override
  public void run() {
    // The bitmap is decoded here, off the main thread, with 200 and 200 as the size arguments.
    if (!TagUtils.isEmpty(activity.imagePath) && activity.imageFile.exists()) {
      activity.avatarBitmap = ImageUtils.loadScaledBitmap(activity.imagePath, 200, 200);
    } else {
      // Dialog calls must run on the main thread, so they go through runOnUiThread.
      activity.runOnUiThread(new ImageMissingRunnable(AvatarUploadThread.this));
    }
    Message msg = new Message();
    try {
      if (activity.avatarBitmap != null) {
        AppContext appContext = (AppContext) activity.getApplication();
        activity.faceInfo = appContext.updatePortrait(activity.imageFile, activity.avatarBitmap);
        if (activity.faceInfo != null && "0".equals(activity.faceInfo.getCode())) {
          // Only after the server answers "0" is the bitmap saved locally, under the file name
          // taken from user.HeadImg.
          String filePath = FileUtils.getFileName(activity.appContext.getProperty("user.HeadImg"));
          ImageUtils.saveImage(activity, filePath, activity.avatarBitmap);
          msg.what = 1;
          msg.obj = activity.faceInfo;
        } else {
          // A refusal goes to the handler's -1 branch, which shows the failure.
          msg.what = -1;
          msg.obj = activity.faceInfo;
        }
      } else {
        // -2 tells the handler no bitmap was available; obj gets an empty Face.
        msg.what = -2;
        msg.obj = new Face();
      }

    } catch (Exception e) {
      // A network error or a failed local save fails the upload too. faceInfo may be null or an
      // earlier upload's Face, so this goes to -2, which reads no Face.
      msg.what = -2;
      msg.obj = activity.faceInfo;
    }
    handler.sendMessage(msg);
  }
}
