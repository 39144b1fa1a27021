package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 数据绑定和显示
 *
 */
@SuppressLint("HandlerLeak")
class PrivateCustomHandler extends Handler {

  final PrivateCustomActivity activity;

  PrivateCustomHandler(PrivateCustomActivity activity) {
    this.activity = activity;
  }


  @Override
  public void handleMessage(Message msg) {
    // 0 is the default what, so a successful PrivateCustomLoadThread run lands here. The head
    // list's image URLs refill imageUrls in place before the dots and the gallery are updated.
    if (msg.what == 0) {

      activity.addFootItems(activity.customData.getFootList());
      List<String> urlArray = new ArrayList<String>();
      for (int i = 0; i < activity.customData.getHeadList().size(); i++) {
        urlArray.add(activity.customData.getHeadList().get(i).getImageUrl());
      }

      activity.imageUrls.clear();
      activity.imageUrls.addAll(urlArray);
      activity.updateRadioButtons();
      activity.galleryAdapter.notifyDataSetChanged();
      activity.slideshowLayout.setVisibility(View.VISIBLE);
    } else if (msg.what == 1) {
      // Message 1 comes from PrivateCustomAutoScrollTask and advances the gallery with a synthetic
      // fling.
      MotionEvent e1 = MotionEvent.obtain(SystemClock.uptimeMillis(),
          SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 89.333336f, 265.33334f, 0);
      MotionEvent e2 = MotionEvent.obtain(SystemClock.uptimeMillis(),
          SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 300, 238.00003f, 0);
      activity.gallery.onFling(e2, e1, -800, 1);
    } else if (msg.what == 2) {
      // Message 2 means no data arrived. The dialog is shown only while started is true.
      if (activity.started) {
        new AlertDialog.Builder(activity)
            .setMessage("网络出现异常")
            .setCancelable(false)
            .setPositiveButton("重试", new PrivateCustomRetryListener(this))
            .setNegativeButton("取消", new PrivateCustomCancelListener(this))
            .show();
      }
    }
  }
}
