package com.dravenex.zyyg.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final EditOrderHandler handler;
    CancelClickListener(EditOrderHandler handler) {
        this.handler = handler;
    }
    public void onClick(DialogInterface dialog, int id) {
        handler.activity.loadingDialog.dismiss();
        dialog.cancel();
        handler.activity.finish();
    }
}
