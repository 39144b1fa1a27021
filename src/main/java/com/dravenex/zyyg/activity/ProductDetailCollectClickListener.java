/*
 * Handles the favourite button on the product detail screen. A logged-in user's tap becomes the
 * activity's collect request for the current productId, and a tap without login opens the login
 * screen instead.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class ProductDetailCollectClickListener implements View.OnClickListener {
	final ProductDetialActivity activity;

	ProductDetailCollectClickListener(ProductDetialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if(activity.appContext.isLogin()){
			// collectState 0 sends "0" as the last collect argument and any other state sends "1";
			// the rest are fixed.
			if(activity.collectState==0){
				// collectState is read at click time. ProductDetailLoadHandler sets it from the
				// loaded product and again on its messages 4 and 5, so each tap sends the state
				// shown at that moment.
				activity.sendCollectRequest(activity.appContext.getkey(), activity.productId, "0", "0","0");
			} else {
				activity.sendCollectRequest(activity.appContext.getkey(), activity.productId, "0", "0","1");
			}
		}else{
			// When not logged in, this opens login with LOGINTYPE 1 instead of collecting.
			Intent intent = new Intent(activity,LoginActivity.class);
			intent.putExtra("LOGINTYPE", 1);
			activity.startActivity(intent);
		}
	}
}
