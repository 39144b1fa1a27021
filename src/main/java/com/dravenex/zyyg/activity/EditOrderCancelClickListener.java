/*
 * Dialog button handler that dismisses the activity's loading dialog, cancels the dialog itself
 * and then finishes the EditOrderHandler's activity, closing that whole screen.
 */
package com.dravenex.zyyg.activity;

import android.content.DialogInterface;

class EditOrderCancelClickListener implements DialogInterface.OnClickListener {
    final EditOrderHandler handler;
    EditOrderCancelClickListener(EditOrderHandler handler) {
        this.handler = handler;
    }
    public void onClick(DialogInterface dialog, int id) {
        handler.activity.loadingDialog.dismiss();
        dialog.cancel();
        handler.activity.finish();
    }
}
