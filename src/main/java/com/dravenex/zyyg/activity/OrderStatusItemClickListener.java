/*
 * Switches the order list to the tapped status filter. The tapped item becomes the selected one
 * and all others become selectable again. The status adapter is then redrawn, paging and the total
 * count reset to zero, the loading state shown, and page 0 fetched with request type 4.
 */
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
			// The item is read from the radio button's tag rather than from position, so the
			// adapter must tag each row's button.
			RadioButton statusButton = (RadioButton) view
					.findViewById(R.id.order_radioButtn);
			OrderStatusDicItem clickedItem = (OrderStatusDicItem) statusButton
					.getTag();
			// An item with isFilter false is already selected, so tapping it again does nothing.
			if (clickedItem.isFilter()) {
				for (OrderStatusDicItem item : (List<OrderStatusDicItem>) activity.statusItems) {
					// An item matches by value or by index; a match is marked all=true and
					// filter=false.
					if (item.getValue().equals(clickedItem.getValue())
							|| clickedItem.getIndex() == item.getIndex()) {
						item.setAll(true);
						item.setFilter(false);
					} else {
						item.setAll(false);
						item.setFilter(true);
					}
				}
				activity.statusDicAdapter.notifyDataSetChanged();
				activity.statusFilter = clickedItem.getStatusKey();
				activity.pageNo = 0;
				activity.totalCount = 0;
				activity.showState(1);
				activity.fetchOrders(activity.statusFilter, 0, activity.pageHandler,
						4);
			}
		}
	}
