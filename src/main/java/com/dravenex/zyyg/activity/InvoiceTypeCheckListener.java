/*
 * Shows the general taxpayer fields only while the general radio button is checked and hides them
 * for the none option. Any other checked id leaves their visibility unchanged.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.RadioGroup;

/**
 * 切换发票类型
 */
class InvoiceTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
  final OrderInvoiceWayActivity activity;

  InvoiceTypeCheckListener(OrderInvoiceWayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    if (checkedId == activity.noneRadio.getId()) {
      // 不显示一般纳税人文本框
      activity.generalView.setVisibility(View.GONE);
    } else if (checkedId == activity.generalRadio.getId()) {
      // 显示一般纳税人文本框
      activity.generalView.setVisibility(View.VISIBLE);
    }
  }
}
