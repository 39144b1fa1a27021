/*
 * Fetches product detail off the main thread into activity.product, then tells the handler 1 if it
 * is non-null, else 0.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.app.AppContext;

import java.io.IOException;

import org.json.JSONException;

class ProductDetailLoadThread extends Thread {
	final ProductDetialActivity activity;

	ProductDetailLoadThread(ProductDetialActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			activity.product = ((AppContext) activity.getApplication()).getProductDetail(activity.appContext.getkey(),activity.productId);
			if(activity.product != null) msg.what = 1;
			else msg.what = 0;
		} catch (IOException e) {
			// An I/O or JSON failure leaves what at its default 0, the same code as no product.
			e.printStackTrace();
		}catch (JSONException e) {
			e.printStackTrace();
		}
		activity.handler.sendMessage(msg);
	}
}
