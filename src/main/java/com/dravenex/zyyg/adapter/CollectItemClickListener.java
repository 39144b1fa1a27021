/*
 * Routes a click on a collected item by its sale channel. One channel opens OnLineDatial with the
 * goods and auction codes, two others open ProductDetialActivity with the goods code only, and any
 * other value shows a toast.
 */
package com.dravenex.zyyg.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dravenex.zyyg.activity.OnLineDatial;
import com.dravenex.zyyg.activity.ProductDetialActivity;
import com.dravenex.zyyg.entity.MyCollectItem;

class CollectItemClickListener implements View.OnClickListener {
   final MyCollectAdapter adapter;
   private final MyCollectItem item;

   CollectItemClickListener(MyCollectAdapter myCollectAdapter, MyCollectItem item) {
      this.adapter = myCollectAdapter;
	  this.item = item;
	}

   @Override
	public void onClick(View v) {
      // Each comparison calls equals on the constant, so a null channel matches no branch and
      // reaches the toast.
      String tradeType = this.item.getSaleChannel();
      if("\u7ebf\u4e0a\u7ade\u4ef7".equals(tradeType)) {
         // Intents are built and started from the adapter's activity, while the toast uses its
         // context.
         Intent intent = new Intent(this.adapter.activity, OnLineDatial.class);
         intent.putExtra("product_id", this.item.getGoodsCode());
         intent.putExtra("AuctionCode", this.item.getAuctionCode());
         this.adapter.activity.startActivity(intent);
      } else if("\u5e73\u4ef7\u4ea4\u6613".equals(tradeType)) {
         Intent intent = new Intent(this.adapter.activity, ProductDetialActivity.class);
         intent.putExtra("product_id", this.item.getGoodsCode());
         this.adapter.activity.startActivity(intent);
      } else if("\u79c1\u4eba\u6d3d\u8d2d".equals(tradeType)) {
         Intent intent = new Intent(this.adapter.activity, ProductDetialActivity.class);
         intent.putExtra("product_id", this.item.getGoodsCode());
         this.adapter.activity.startActivity(intent);
      } else {
         // Unknown types get a long toast naming the type, which prints "null" for a null value.
         Toast.makeText(this.adapter.context, "App\u6682\u4e0d\u652f\u6301\u67e5\u770b" +
        		 tradeType +
                 "\u7c7b\u578b", Toast.LENGTH_LONG).show();
      }
   }
}
