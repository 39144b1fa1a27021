package com.dravenex.zyyg.activity;

import android.os.Message;

import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.MyCollectList;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

class AuctionRecordsLoadThread extends Thread {
	private final String pageIndex;
	private final int auctionStatus;
	private final int loadMode;
	private final AuctionRecordsActivity activity;
	AuctionRecordsLoadThread(AuctionRecordsActivity auctionRecordsActivity,
			String pageIndex, int auctionStatus, int loadMode) {
		activity = auctionRecordsActivity;
		this.pageIndex= pageIndex;
		this.auctionStatus= auctionStatus;
		this.loadMode = loadMode;
	}
	@Override
	public void run() {
		// what is the item count, or -1 when no records came back or auctionRecords throws.
		Message msg=new Message();
		try {
			activity.records = ((AppContext) activity.getApplication()).auctionRecords(pageIndex, auctionStatus+"");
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
		// arg1 carries the caller's load mode and arg2 the auction status, and both are sent in
		// every case.
		msg.arg1=loadMode;
		msg.arg2=auctionStatus;
		activity.handler.sendMessage(msg);
	}

}
