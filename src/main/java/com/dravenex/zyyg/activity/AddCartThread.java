package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.app.AppContext;

class AddCartThread extends Thread {
	final ProductDetialActivity activity;
	private final String key;
	private final String productId;

	AddCartThread(ProductDetialActivity activity,String key,String productId){
		this.activity = activity;
		this.key = key;
		this.productId = productId;
	}

	@Override
	public void run() {
		try {
			Message msg = new Message();
			String reply=((AppContext) activity.getApplication()).addCart( key, productId);
			// Empty reply means added (7), the "already in cart" text means 8, and null or an
			// exception means 6. Any other text leaves what at 0.
			if(reply!=null){
				if(reply.equals("")){
					msg.what=7;
				}
				if(reply.equals("商品已存在购物车中")){
					msg.what=8;
				}
			}else{
				msg.what=6;
			}
			activity.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(6);
		}

	}
}
