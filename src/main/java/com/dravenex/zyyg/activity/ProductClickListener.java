/*
 * Opens the product page from an order. An order with status "10" goes to the OnLineDatial screen
 * with the product id and auction code. Any other status goes to ProductDetialActivity with only
 * the product id.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

/**
 * 宝贝信息-点击进入宝贝详情事件
 */
class ProductClickListener implements View.OnClickListener {
  final OrderDetailActivity activity;
  private String productId;
  /**
   * All three values are fixed at construction, so each product needs its own listener.
   */
  private String orderStatus;
  private String auctionCode;

  public ProductClickListener(OrderDetailActivity activity, String productId, String orderStatus,
                              String auctionCode) {
    this.activity = activity;
    this.productId = productId;
    this.orderStatus = orderStatus;
    this.auctionCode = auctionCode;
  }

  @Override
  public void onClick(View v) {
    if (orderStatus.equals("10")) {
      Intent intent = new Intent(activity, OnLineDatial.class);
      intent.putExtra("product_id", productId);
      intent.putExtra("AuctionCode", auctionCode);
      activity.startActivity(intent);
    } else {
      Intent intent = new Intent(activity, ProductDetialActivity.class);
      intent.putExtra("product_id", productId);
      activity.startActivity(intent);
    }
  }
}
