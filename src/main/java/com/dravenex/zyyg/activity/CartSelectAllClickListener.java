package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.CheckBox;

import com.dravenex.zyyg.entity.CartItem;

import java.util.List;

class CartSelectAllClickListener implements View.OnClickListener {

	CartSelectAllClickListener(CartActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		CheckBox checkBox = (CheckBox) v;
		// The selection is rebuilt from scratch. Items whose getIsValid is not "True" are never
		// added, even when selecting all.
		activity.selectedItems.clear();
		for (CartItem item : (List<CartItem>) activity.cartList.getItems()) {
			// 如果为全选
			if (checkBox.isChecked()) {
				if ("True".equals(item.getIsValid())) {
					item.setSelected(true);
					activity.selectedItems.add(item);
				}
			} else {
				item.setSelected(false);
			}
		}
		activity.updatePrice();
		activity.allDeleteCheckBox.setChecked(checkBox.isChecked());
		activity.allCheckBox.setChecked(checkBox.isChecked());
		// 重新绘制列表
		activity.cartItems.clear();
		// cartItems is refilled from cartList so the rows redraw with the new selected flags.
		activity.cartItems.addAll(activity.cartList.getItems());
		activity.adapter.notifyDataSetChanged();
	}
    final CartActivity activity;
}
