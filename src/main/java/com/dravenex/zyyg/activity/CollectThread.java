/*
 * Runs the AppContext collect call off the UI thread and reports the outcome to OnLineDatial's
 * uiHandler as a code. A success with flag "0" posts 4, a success with any other flag posts 5, and
 * a false result or an error posts 6.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.app.AppContext;

import java.io.IOException;

import org.json.JSONException;

/**
 * 收藏
 * */
class CollectThread extends Thread {
	final OnLineDatial activity;
	private final String key;
	private final String productId;
	private final String auctionCode;
	private final String saleChannel;
	private final String flag;

	CollectThread(OnLineDatial activity, String key, String productId,
			String auctionCode, String saleChannel, String flag) {
		this.activity = activity;
		this.key = key;
		this.productId = productId;
		this.auctionCode = auctionCode;
		this.saleChannel = saleChannel;
		this.flag = flag;
	}

	@Override
	public void run() {
		// A JSONException or IOException posts 6, as a failed collect does.
		try {
			Message message = new Message();
			try {
				if (((AppContext) activity.getApplication()).collect(
						key, productId, auctionCode,
						saleChannel, flag)) {
					// flag must not be null, because equals is called on flag itself.
					message.what = flag.equals("0") ? 4 : 5;
				} else {
					message.what = 6;
				}
				// The built message is sent only when collect returns; the exception paths send
				// empty messages instead.
				activity.uiHandler.sendMessage(message);
			} catch (JSONException e) {
				e.printStackTrace();
				activity.uiHandler.sendEmptyMessage(6);
			}
		} catch (IOException e) {
			e.printStackTrace();
			activity.uiHandler.sendEmptyMessage(6);
		}
	}

}
