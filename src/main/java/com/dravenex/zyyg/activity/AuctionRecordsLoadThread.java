package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.MyCollectList;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

class AuctionRecordsLoadThread extends Thread {
	private final String userId;
	private final int page;
	private final int flag;
	private final AuctionRecordsActivity activity;
	AuctionRecordsLoadThread(AuctionRecordsActivity auctionRecordsActivity,
			String uid, int pageIndex, int i) {
		activity = auctionRecordsActivity;
		userId= uid;
		page= pageIndex;
		flag = i;
	}
	@Override
	public void run() {
		// what is the item count, or -1 when no records came back or auctionRecords throws.
		Message msg=new Message();
		try {
			activity.records = ((AppContext) activity.getApplication()).auctionRecords(userId, page+"");
			//发送消息
			msg.what=activity.records==null? -1:activity.records.getItems().size();
			// On the normal path obj is never null; a null result is replaced by an empty
			// MyCollectList.
			msg.obj=activity.records==null? new MyCollectList():activity.records;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			msg.what=-1;
		} catch (IOException e) {
			e.printStackTrace();
			msg.what=-1;
		} catch (JSONException e) {
			e.printStackTrace();
			msg.what=-1;
		}
		// arg1 carries the caller's flag and arg2 the page, and both are sent in every case.
		msg.arg1=flag;
		msg.arg2=page;
		activity.handler.sendMessage(msg);
	}

}
