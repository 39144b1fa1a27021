/*
 * Turns the results of product-detail work into UI changes on ProductDetialActivity, choosing by
 * msg.what. Message 1 binds every field of activity.product into the views, and 0 offers a retry
 * dialog. Messages 4 and 5 switch the favourite state, while 6, 7 and 8 only report an outcome.
 * The handler keeps no data of its own: it reads and writes the activity's package fields, so
 * whoever sends message 1 must set activity.product first.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.dravenex.zyyg.R;

/**
 * 商品详情回调绑定
 * 
 *
 */
@SuppressLint("HandlerLeak")
class ProductDetailLoadHandler extends Handler {

  final ProductDetialActivity activity;

  /**
   * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
   * built on the UI thread for handleMessage to touch views.
   */
  ProductDetailLoadHandler(ProductDetialActivity activity) {
    this.activity = activity;
  }


  @Override
  public void handleMessage(Message msg) {
    if (msg.what == 1) {
      // Message 1 binds the loaded product. imageUrls is refilled in place, not replaced.
      activity.imageUrls.clear();
      activity.imageUrls.addAll(activity.product.getImageUrls());
      // initGallery runs only when buildDotsOnLoad is set, after imageUrls holds the new images.
      // The adapter is notified in either case.
      if (activity.buildDotsOnLoad) {
        activity.initGallery();
      }
      activity.galleryAdapter.notifyDataSetChanged();

      // Sale type "30" shows "洽谈" and a call button instead of the price and the cart buttons.
      if (!activity.product.getSaleChannel().equals("30")) {
        activity.addCartButton.setVisibility(View.VISIBLE);
        activity.goCartIcon.setVisibility(View.VISIBLE);
        // Example: an append price of 1200 is shown as ￥1200.
        activity.productPrice.setText("￥" + activity.product.getAppendPrice());
      } else {
        activity.productPrice.setText("洽谈");

        activity.callPhoneButton.setVisibility(View.VISIBLE);
        activity.callPhoneButton.setText("致电 " + activity.product.getTel());
      }
      // The favourite button is shown for both sale types.
      activity.collectButton.setVisibility(View.VISIBLE);
      activity.productName.setText(activity.product.getGoodsName());

      // The quantity row shows the limited-sale text; a work without one hides it.
      activity.numLayout.setVisibility(View.VISIBLE);

      // A null limited-sale value is not equal to "", so it keeps the row visible and is passed to
      // setText.
      if (!"".equals(activity.product.getLimitedSale())) {
        activity.quantityView.setText(activity.product.getLimitedSale());
      } else {
        activity.numLayout.setVisibility(View.GONE);
      }

      activity.materialView.setText(activity.product.getCreationStyle());

      // As HTML: loadData would read it as URL-escaped text and break it at a # or %.
      activity.artsProduceWebView.loadDataWithBaseURL(null, activity.product.getAuthorIntro(),
          "text/html", "UTF-8", null);

      // The goods introduction is loaded the same way as the author introduction.
      activity.workProduceWebView.loadDataWithBaseURL(null, activity.product.getGoodsIntro(),
          "text/html", "UTF-8", null);

      // Appending "" ensures a String reaches setText. If these getters return numbers,
      // setText(int) would read them as resource ids.
      activity.artistNameView.setText(activity.product.getArtName() + "");

      activity.categoryView.setText(activity.product.getCategoryName() + "");

      // Only state 0 shows as sold. Any other value shows "未售".
      if (activity.product.getGoodsNum() == 0) {
        activity.stateView.setText("已售");
      } else {
        activity.stateView.setText("未售");
      }

      activity.sizeView.setText(activity.product.getSpecDesc());
      activity.codeView.setText(activity.product.getGoodsCode() + "");

      // 0 表示未收藏，1表示已收藏
      activity.collectState = activity.product.getIsCollect();

      // 0 gives favor_count_icon and any other value gives favor_icon, the same icons that
      // messages 5 and 4 set.
      if (activity.collectState == 0) {
        activity.collectButton
            .setBackgroundResource(R.drawable.favor_count_icon);
      } else {
        activity.collectButton.setBackgroundResource(R.drawable.favor_icon);
      }
    }
    if (msg.what == 0) {
      // The error dialog and the toast appear only when started is set. Retry reloads the
      // product, and Cancel goes to ExitDialogListener.
      if (activity.started) {
        // The dialog cannot be cancelled, so the user must choose retry or cancel. Both listeners
        // receive this handler and reach the activity through it.
        new AlertDialog.Builder(activity)
            .setMessage("网络出现异常")
            .setCancelable(false)
            .setPositiveButton("重试", new ProductDetailRetryListener(this))
            .setNegativeButton("取消", new ExitDialogListener(this))
            .show();
        Toast.makeText(activity, "网络出现异常", Toast.LENGTH_SHORT).show();
      }
    }
    if (msg.what == 4) {
      // Messages 4 and 5 update collectState as well as the icon, so collectState keeps matching the
      // collect state that is shown.
      activity.collectButton.setBackgroundResource(R.drawable.favor_icon);
      activity.collectState = 1;
      Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
    }
    if (msg.what == 5) {
      activity.collectButton.setBackgroundResource(R.drawable.favor_count_icon);
      activity.collectState = 0;
      Toast.makeText(activity, "取消收藏", Toast.LENGTH_SHORT).show();
    }
    // Message 6 shows only a toast and does not check started.
    if (msg.what == 6) {
      Toast.makeText(activity, "网络故障", Toast.LENGTH_SHORT).show();
    }
    if (msg.what == 7) {
      // Message 7 sends the "com.dravenex.zyyg.login" broadcast to any registered receivers before
      // confirming the cart addition.
      Intent intent = new Intent();
      intent.setAction("com.dravenex.zyyg.login");
      activity.sendBroadcast(intent);
      Toast.makeText(activity, "成功加入购物车", Toast.LENGTH_SHORT).show();
    }
    // Message 8 neither broadcasts nor changes any view.
    if (msg.what == 8) {
      Toast.makeText(activity, "商品已存在购物车中", Toast.LENGTH_SHORT).show();
    }
  }
}
