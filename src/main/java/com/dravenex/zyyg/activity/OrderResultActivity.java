/*
 * Shows the result of placing an order from the "OrderCode" intent extra. A code other than the
 * empty string sends the login broadcast, prints the code and shows the success view; an empty
 * code shows the failure view. In both cases a six-second OrderResultCountDownTimer starts, and
 * onDestroy cancels it.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;

public class OrderResultActivity extends BaseActivity {

  private LinearLayout titleReturnView; // 返回布局
  String orderCode;// 订单信息
  private LinearLayout yesView; // 下单成功布局
  private LinearLayout noView; // 下单失败布局
  TextView yesWarningDateText; // 警告日期1
  TextView noWarningDateText; // 警告日期2
  private TextView yesNumText;   // 订单编号
  OrderResultCountDownTimer countDownTimer; // 倒计时

  private void initViews()
  {
    // The extra key is "OrderCode" with a capital O; any other key leaves this null.
    orderCode = getIntent().getStringExtra("OrderCode");
    titleReturnView = (LinearLayout)findViewById(R.id.order_result_title_return);
    noView = (LinearLayout)findViewById(R.id.order_result_no);
    yesView = (LinearLayout)findViewById(R.id.order_result_yes);
    yesWarningDateText = (TextView)findViewById(R.id.order_result_yes_warning_date);
    noWarningDateText = (TextView)findViewById(R.id.order_result_no_warning_date);
    yesNumText = (TextView)findViewById(R.id.order_result_yes_num);
  }

  private void setListeners()
  {
    titleReturnView.setOnClickListener(new OrderResultBackClickListener(this));
  }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_result);
        initViews();
        setListeners();
        // A missing extra gives null, which is not equal to "" and so also takes the success
        // branch.
        if (!"".equals(orderCode))
        {
        	Intent intent = new Intent();
        	intent.setAction("com.dravenex.zyyg.login");
        	sendBroadcast(intent);
			yesNumText.setText(orderCode);
            yesView.setVisibility(View.VISIBLE);
            noView.setVisibility(View.GONE);
        }
        else
        {
            yesView.setVisibility(View.GONE);
            noView.setVisibility(View.VISIBLE);
        }
        // 6000 ms in total with a tick every 1000 ms; it runs for both outcomes and is given this
        // activity.
        countDownTimer = new OrderResultCountDownTimer(this, 6000L, 1000L);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the countdown ends (e.g. with Back) stops it, so it opens nothing later.
        countDownTimer.cancel();
    }
}
