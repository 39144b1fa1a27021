/*
 * Forwards a cancel click on a collect row to the adapter's cancelCollect callback with the row
 * position and the item's goods code; the listener does no other work.
 */
package com.dravenex.zyyg.adapter;

import android.view.View;

import com.dravenex.zyyg.entity.MyCollectItem;

class CollectCancelClickListener implements View.OnClickListener {
   final MyCollectAdapter adapter;
   private final int position;
   private final MyCollectItem item;

   CollectCancelClickListener(MyCollectAdapter myCollectAdapter, int position, MyCollectItem item) {
      this.adapter = myCollectAdapter;
	  this.position = position;
	  this.item = item;
	}

   @Override
	public void onClick(View v) {
      this.adapter.cancelCollect.onItemPicked(this.position, this.item.getGoodsCode());
   }
}
