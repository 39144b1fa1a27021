/*
 * Runs on the UI thread when the avatar file is missing. It sets the failure text on the loading
 * dialog and hides the dialog.
 */
package com.dravenex.zyyg.activity;

class ImageMissingRunnable implements Runnable {
  final AvatarUploadThread thread;

  ImageMissingRunnable(AvatarUploadThread thread) {
    this.thread = thread;
  }

  @Override
  public void run() {
    thread.activity.loadingDialog.setLoadingText("图像不存在，上传失败");
    thread.activity.loadingDialog.hide();
  }
}
