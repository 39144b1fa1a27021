/*
 * Handles a cart row's checkbox click by copying its state into the CartItem and syncing the
 * host's selected list. It then recomputes select-all over the adapter's whole cart list, sets
 * both select-all boxes, and notifies the host.
 */
package com.dravenex.zyyg.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.dravenex.zyyg.entity.CartItem;

import java.util.Iterator;

class CartCheckClickListener implements View.OnClickListener {
   final CartAdapter adapter;
   private final CartItem item;

   CartCheckClickListener(CartAdapter cartAdapter, CartItem item) {
      this.adapter = cartAdapter;
	  this.item = item;
	}

   @Override
	public void onClick(View view) {
	   CheckBox checkBox = (CheckBox)view;
      boolean checked = checkBox.isChecked();
      item.setSelected(checked);
      if(checked) {
         this.adapter.cartCallBack.getSelectedItems().add(item);
      } else {
         this.adapter.cartCallBack.getSelectedItems().remove(item);
      }

      // "select all" stays checked only while every selectable item is checked
      boolean allChecked = true;
      Iterator iterator = this.adapter.cartList.iterator();

      while(iterator.hasNext()) {
         CartItem cartItem = (CartItem)iterator.next();
         // Only items whose getIsValid() is exactly "True" count, so a cart holding only invalid
         // items leaves allChecked true.
         if("True".equals(cartItem.getIsValid()) && !cartItem.isSelected()) {
            allChecked = false;
            break;
         }
      }

      this.adapter.cartCallBack.getSelectAllCheckBox().setChecked(allChecked);
      this.adapter.cartCallBack.getOtherSelectAllCheckBox().setChecked(allChecked);
      // Runs last, so the host sees the updated selected list and select-all boxes.
      this.adapter.cartCallBack.onSelectionChanged();
   }
}
