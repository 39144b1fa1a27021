/*
 * Retry button of a dialog raised by ProductDetailLoadHandler; a click starts loadProduct again on
 * the activity that handler holds.
 */
package com.dravenex.zyyg.activity;

import android.content.DialogInterface;

class ProductDetailRetryListener implements DialogInterface.OnClickListener {

  private final ProductDetailLoadHandler handler;

  ProductDetailRetryListener(ProductDetailLoadHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    handler.activity.loadProduct();
  }
}
