/*
 * Handles the cancel button of the handler's network-error dialog: it dismisses the dialog, then
 * finishes the activity the handler holds.
 */
package com.dravenex.zyyg.activity;

import android.content.DialogInterface;

class PrivateCustomCancelListener implements DialogInterface.OnClickListener {

  private final PrivateCustomHandler handler;

  PrivateCustomCancelListener(PrivateCustomHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
    handler.activity.finish();
  }
}
