/*
 * Opens the online auction detail screen for the deposit entry at the position captured at
 * construction. It passes the entry's goods code as "product_id" and its auction code as
 * "AuctionCode". The adapter's context must be an Activity, since it is cast to one to build the
 * intent.
 */
package com.dravenex.zyyg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravenex.zyyg.activity.OnLineDatial;
import com.dravenex.zyyg.entity.PromiseMoneyItem;

class PromiseMoneyClickListener implements View.OnClickListener {

	final PromiseMoneyAdapter adapter;
	private final int position;

	PromiseMoneyClickListener(PromiseMoneyAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Activity activity = (Activity) adapter.context;
		Intent intent = new Intent(activity,OnLineDatial.class);
		intent.putExtra("product_id", 
				((PromiseMoneyItem) adapter.myPromiseMoneyItemData.get(position)).getGoodsCode());
		intent.putExtra("AuctionCode", 
				((PromiseMoneyItem) adapter.myPromiseMoneyItemData.get(position)).getAuctionCode());
		adapter.context.startActivity(intent);
	}

}
