/*
 * Runs on the handler's thread and turns background results for the order form into UI changes.
 * LoadOrderInfoThread posts what 1 with the default address, SubmitOrderThread posts what 2 with
 * the submit result, and both post -1 on failure. Every message first closes the loading dialog if
 * it is showing.
 */
package com.dravenex.zyyg.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dravenex.zyyg.entity.AddressItem;
import com.dravenex.zyyg.entity.InvoiceItem;
import com.dravenex.zyyg.entity.RegisterResult;

class EditOrderHandler extends Handler {
    final EditOrderActivity activity;
    EditOrderHandler(EditOrderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

        if (msg.what == 1) {
            // Setting orderInfoLoaded to 1 makes the retry button resubmit the order instead of
            // reloading the order data.
            activity.orderInfoLoaded = 1;
            activity.address = (AddressItem) msg.obj;
            if (activity.address.getAddress() != null) {
                activity.bindAddress();
            }
        }
        if (msg.what == -1) {
            // The retry dialog appears only while the activity is visible; otherwise the failure
            // is dropped without notice.
            if (activity.visible) {
                new AlertDialog.Builder(activity).setMessage("网络出现异常")
                        .setCancelable(false)
                        .setPositiveButton("重试", new RetryClickListener(this)).setNegativeButton("取消", new EditOrderCancelClickListener(this)).show();
            }
        }
        if (msg.what == 2) {
            RegisterResult result = (RegisterResult) msg.obj;
            // Errno "0" is success, and in that case the message field holds the order code passed
            // to the detail screen.
            if ("0".equals(result.getErrno())) {
                Intent orderDetail = new Intent(activity, OrderDetailActivity.class);
                orderDetail.putExtra("orderCode", result.getMsg());
                orderDetail.putExtra("orderType", "0");
                Intent loginIntent = new Intent();
                loginIntent.setAction("com.dravenex.zyyg.login");
                activity.sendBroadcast(loginIntent);

                activity.invoice = new InvoiceItem();
                activity.address = null;
                activity.goodsList = null;
                activity.startActivity(orderDetail);

                activity.finish();
                Toast.makeText(activity, "订单提交成功！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, result.getMsg(),  Toast.LENGTH_SHORT).show();
            }
        }
    }
}
