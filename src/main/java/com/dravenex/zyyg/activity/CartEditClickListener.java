/*
 * A single click listener for the cart's three edit buttons, told apart by view ID. The cancel
 * button leaves delete mode, the delete button enters it, and the confirm button deletes the
 * selection. A mode switch swaps the bottom bars and buttons, then refills cartItems from cartList
 * and notifies the adapter so the list redraws.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.Toast;

import com.dravenex.zyyg.entity.CartItem;
import com.dravenex.zyyg.utils.ToastUtil;

import java.util.List;

//添加一些点击监听事件
class CartEditClickListener implements View.OnClickListener {

	CartEditClickListener(CartActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == activity.cancelButton.getId()) {
			activity.cancelButton.setVisibility(View.GONE);
			activity.deleteButton.setVisibility(View.VISIBLE);
			activity.deleteBottomLayout.setVisibility(View.GONE);
			activity.bottomLayout.setVisibility(View.VISIBLE);
			activity.refreshLayout.setFocusable(true);
			// removeSelected runs before cartItems is refilled, so the rebuilt list reflects
			// whatever removeSelected changed.
			activity.removeSelected();
			activity.cartItems.clear();
			activity.cartItems.addAll(activity.cartList.getItems());//刷新cartItems
			activity.adapter.notifyDataSetChanged();

			activity.allCheckBox.setChecked(activity.isAllChecked());
			activity.updatePrice();
		} else if (v.getId() == activity.deleteButton.getId()) {
			activity.cancelButton.setVisibility(View.VISIBLE);
			activity.deleteButton.setVisibility(View.GONE);
			activity.deleteBottomLayout.setVisibility(View.VISIBLE);
			activity.bottomLayout.setVisibility(View.GONE);
			activity.refreshLayout.setFocusable(false);
			activity.selectedMap.clear();
			// Items whose isValid is not "True" are set to "True" so select-all can pick them for
			// deletion. selectedMap keeps each of these items by product ID, and a repeated ID
			// keeps only the last item.
			for (CartItem item : (List<CartItem>) activity.cartList.getItems()) {
				if (!"True".equals(item.getIsValid())) {
					activity.selectedMap.put(item.getProductId(), item);
					item.setIsValid("True");
				}
			}
			activity.cartItems.clear();
			activity.cartItems.addAll(activity.cartList.getItems());
			activity.adapter.notifyDataSetChanged();

			activity.allDeleteCheckBox.setChecked(activity.isAllChecked());
		} else if (v.getId() == activity.toDeleteButton.getId()) {
			// 判断是否选中了艺术品
			if (activity.selectedItems.size() > 0) {
				// 删除操作
				activity.deleteSelected();
			} else
				ToastUtil.showToast(activity,
						"请选中需要删除的艺术品", Toast.LENGTH_LONG);
		}
	}
    final CartActivity activity;
}
