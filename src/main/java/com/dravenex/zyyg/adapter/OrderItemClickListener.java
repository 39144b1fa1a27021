/*
 * Handles taps on an order's row list by opening the detail screen for the order captured at
 * construction, not for the tapped row, so the position and id arguments go unused. Only order
 * types "0" and "10" open the screen, both with the same order code and type extras. Any other
 * type leaves the tap without effect.
 */
package com.dravenex.zyyg.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenex.zyyg.activity.OrderDetailActivity;
import com.dravenex.zyyg.entity.OrderItem;

//Item点击跳转
class OrderItemClickListener implements AdapterView.OnItemClickListener {
	
	final OrderCenterAdapter adapter;
	private final OrderItem orderItem;

	OrderItemClickListener(OrderCenterAdapter adapter, OrderItem orderItem) {
		this.adapter = adapter;
		this.orderItem = orderItem;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if ("0".equals(adapter.orderType)){
			Intent intent = new Intent(adapter.activity, OrderDetailActivity.class);
			intent.putExtra("orderCode", orderItem.getOrderCode());
			intent.putExtra("orderType", adapter.orderType);
			adapter.activity.startActivity(intent);
		}else if ("10".equals(adapter.orderType)){
			Intent intent = new Intent(adapter.activity, OrderDetailActivity.class);
			intent.putExtra("orderCode", orderItem.getOrderCode());
			intent.putExtra("orderType", adapter.orderType);
			adapter.activity.startActivity(intent);
		}
		
	}

}
