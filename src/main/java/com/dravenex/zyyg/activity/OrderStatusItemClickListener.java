package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.OrderStatusDicItem;

import java.util.List;

class OrderStatusItemClickListener implements AdapterView.OnItemClickListener{
	final OrderCenterActivity activity;

	OrderStatusItemClickListener(OrderCenterActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			RadioButton chooseButton = (RadioButton) view
					.findViewById(R.id.order_radioButtn);
			OrderStatusDicItem verifyItem = (OrderStatusDicItem) chooseButton
					.getTag();
			// A disabled item is the current filter, so clicking it again does nothing.
			if (verifyItem.isFilter()) {
				for (OrderStatusDicItem innerVeriItem : (List<OrderStatusDicItem>) activity.cachedItems) {
					// Items match by name or by id. The match becomes checked and disabled; every
					// other item becomes unchecked and enabled.
					if (innerVeriItem.getValue().equals(verifyItem.getValue())
							|| verifyItem.getIndex() == innerVeriItem.getIndex()) {
						innerVeriItem.setAll(true);
						innerVeriItem.setFilter(false);
					} else {
						innerVeriItem.setAll(false);
						innerVeriItem.setFilter(true);
					}
				}
				activity.statusDicAdapter.notifyDataSetChanged();
				activity.statusFilter = verifyItem.getStatusKey();
				// Paging and count are reset before fetching page 0 of the new status with request
				// type 4.
				activity.pageNo = 0;
				activity.totalCount = 0;
				activity.showState(1);
				activity.fetchOrders(activity.statusFilter, 0, activity.pageHandler,
						4);
			}
		}
	}
