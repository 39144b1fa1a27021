/*
 * Receives results from ImageDownloadThread and puts the downloaded bitmap into the image view,
 * then saves it at the given path. Failure codes and null bitmaps are ignored.
 */
package com.dravenex.zyyg.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.dravenex.zyyg.utils.ImageUtils;

import java.io.IOException;

class ImageLoadHandler extends Handler {

  private final ImageView imageView;
  private final String imagePath;

  ImageLoadHandler(ImageView view, String path) {
    super();
    this.imageView = view;
    this.imagePath = path;
  }

  @Override
  public void handleMessage(Message msg) {
    if (msg.what == 1 && msg.obj != null) {
      imageView.setImageBitmap((Bitmap) msg.obj);
      try {
        ImageUtils.saveImage(imageView.getContext(), imagePath, (Bitmap) msg.obj);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
