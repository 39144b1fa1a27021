/*
 * Downloads a bitmap from the given URL on a background thread. It posts the bitmap to the handler
 * as code 1, or the thrown exception as code -1.
 */
package com.dravenex.zyyg.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.dravenex.zyyg.api.ApiClient;

// 下载图片线程
class ImageDownloadThread extends Thread {

  private final String imageUrl;
  private final Handler handler;

  ImageDownloadThread(String imageUrl, Handler handler) {
    super();
    this.imageUrl = imageUrl;
    this.handler = handler;
  }

  @Override
  public void run() {
    Message msg = new Message();
    try {
      Bitmap bitmap = ApiClient.downloadBitmap(imageUrl);
      // Code 1 is sent even if the download returned null, and ImageLoadHandler checks obj before
      // using it.
      msg.what = 1;
      msg.obj = bitmap;
    } catch (Exception e) {
      e.printStackTrace();
      msg.what = -1;
      msg.obj = e;
    }
    handler.sendMessage(msg);
  }
}
