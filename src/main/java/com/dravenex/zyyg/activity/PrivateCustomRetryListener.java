/*
 * Retry button of the handler's network-error dialog; a click asks the activity the handler holds
 * to load its data again through loadFootList.
 */
package com.dravenex.zyyg.activity;

import android.content.DialogInterface;

class PrivateCustomRetryListener implements DialogInterface.OnClickListener {

  private final PrivateCustomHandler handler;

  PrivateCustomRetryListener(PrivateCustomHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    handler.activity.loadFootList();
  }
}
