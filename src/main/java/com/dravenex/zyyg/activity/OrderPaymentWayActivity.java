/*
 * Shows the order_payment_way layout; initViews binds the title bar's return area, and only after
 * that can setListeners attach a PaymentWayBackClickListener to it.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.dravenex.zyyg.R;

/**
 * 支付方式
 * 
 */
public class OrderPaymentWayActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_payment_way);
		initViews();
		setListeners();
	}

	 private LinearLayout titleReturnView; // 返回的布局

	  private void initViews() {
	    this.titleReturnView = (LinearLayout)findViewById(R.id.order_payment_way_title_return);
	  }

	  private void setListeners()
	  {
	    this.titleReturnView.setOnClickListener(new PaymentWayBackClickListener(this));
	  }
}
