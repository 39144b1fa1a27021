/*
 * Receives PayPromiseMoneyInfoThread's result for PayPromiseMoneyActivity on the thread whose
 * Looper the handler was created with. It closes the loading dialog and then either starts payment
 * using the fetched paymentInfo and the product's security deposit or reports a failure.
 */
package com.dravenex.zyyg.activity;

import android.os.Handler;
import android.os.Message;

import com.dravenex.zyyg.utils.ToastUtil;

// 信息加载处理器

class PayPromiseMoneyHandler extends Handler {

  /**
   * Supplies the loading dialog, paymentInfo, productDetail, securityDepositCode and the session
   * key that the payment call reads.
   */
  final PayPromiseMoneyActivity activity;

  PayPromiseMoneyHandler(PayPromiseMoneyActivity activity) {
    this.activity = activity;
  }

  /**
   * The deposit string is passed twice to startPay: once as text and once converted to cents. A
   * non-numeric deposit makes Double.valueOf throw a NumberFormatException.
   */
  @Override
  public void handleMessage(Message msg) {

    // Dismisses only while the dialog is showing, so a result that arrives after the dialog has
    // closed skips the dismiss.
    if (activity.loadingDialog.isShowing()) {
      if (activity.loadingDialog != null) {
        activity.loadingDialog.dismiss();
      }
    }
    // Payment starts only after PayPromiseMoneyInfoThread reports 1. For the amount in cents, "0.29" times
    // 100 gives 28.999999999999996; round makes it 29, where a cast would give 28.
    if (msg.what == 1) {
      // 金额换算为分，四舍五入避免浮点误差
      activity.startPay(activity.paymentInfo.getMerchantId(), activity.productDetail.getGoodsName(),
          activity.productDetail.getSecurityDeposit(), activity.appContext.getkey(), activity.securityDepositCode,
          (int) Math.round(Double.valueOf(activity.productDetail.getSecurityDeposit()) * 100), activity.paymentInfo.getPayKey());
    } else {
      // Any code but 1, including -1 from PayPromiseMoneyInfoThread, ends in this toast.
      ToastUtil.showToast(activity.getApplicationContext(), "支付失败，网络异常");
    }

  }
}
