/*
 * Handles the buy tap. A logged-in user gets a cart request for this product unless the state view
 * reads the sold text, which shows a toast instead. A logged-out user is sent to login with
 * LOGINTYPE 1.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ProductPurchaseListener implements View.OnClickListener {
	final ProductDetialActivity activity;

	ProductPurchaseListener(ProductDetialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.appContext.isLogin()){
			if(!"已售".equals(activity.stateView.getText())){
				activity.sendCartRequest(activity.appContext.getkey(), activity.productId);
			}else{
				Toast.makeText(activity, "该艺术品已售", Toast.LENGTH_SHORT).show();
			}

		}else{
			Intent intent = new Intent(activity,LoginActivity.class);
			intent.putExtra("LOGINTYPE", 1);
			activity.startActivity(intent);
		}
	}
}
