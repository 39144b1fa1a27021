package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class BuyButtonListener implements View.OnClickListener {
	final ProductDetialActivity activity;

	BuyButtonListener(ProductDetialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if(activity.appContext.isLogin()){
			// Position 0 sends "0" as the last order argument and any other position sends "1";
			// the rest are fixed.
			if(activity.collectState==0){
				activity.sendCollectRequest(activity.appContext.getkey(), activity.productId, "0", "0","0");
			} else {
				activity.sendCollectRequest(activity.appContext.getkey(), activity.productId, "0", "0","1");
			}
		}else{
			// When not logged in, this opens login with LOGINTYPE 1 instead of placing the order.
			Intent intent = new Intent(activity,LoginActivity.class);
			intent.putExtra("LOGINTYPE", 1);
			activity.startActivity(intent);
		}
	}
}
