/*
 * Back handler for AddressActivity that closes the screen with its own result code and an intent
 * with no extras. The caller can then tell this exit apart from a pick or a cancel.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class AddressListReturnClickListener implements View.OnClickListener {
  final AddressActivity activity;

  AddressListReturnClickListener(AddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    // Returns -100 with an empty intent. This differs from both RESULT_OK (-1) and RESULT_CANCELED
    // (0).
    activity.setResult(-100, intent);
    activity.finish();
  }
}
