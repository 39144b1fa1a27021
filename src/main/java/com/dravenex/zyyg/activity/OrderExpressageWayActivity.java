/*
 * Shows the order_expressage_way layout; onCreate binds the title bar's return area in initViews
 * before setListeners gives it an ExpressWayBackClickListener, so that order must be kept.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.dravenex.zyyg.R;

public class OrderExpressageWayActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_expressage_way);
		initViews();
		setListeners();
	}

	  private LinearLayout titleReturnView; // 返回的布局

	  private void initViews() {
	    this.titleReturnView = (LinearLayout)findViewById(R.id.order_expressage_way_title_return);
	  }

	  private void setListeners()
	  {
	    this.titleReturnView.setOnClickListener(new ExpressWayBackClickListener(this));
	  }
}
