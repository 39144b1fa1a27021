/*
 * Parses a bid-record reply into a list of AuctionRecordsItem and a count. A reply with errno
 * other than "0", or one without BiddingList, yields an object with an empty list and a count of
 * 0.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuctionRecordsList extends Entity {

	/**
	 * Set by parse to the length of BiddingList, so it matches the size of items.
	 */
	private int count;
	
	/**
	 * Default empty list, replaced only when BiddingList is present.
	 */
	private List items = new ArrayList();
	
    //解析出价记录集合
    public static AuctionRecordsList parse(String auctionRecordList) throws JSONException {
    	//定义成员参数值
    	AuctionRecordsList list;
    	
    	//获取json串对象
		JSONObject jsonObj = new JSONObject(auctionRecordList);
		
		//获取提交状态
		String errno = jsonObj.optString("errno");
		
		//查看是否出错
		if(!errno.equals("0"))
			list = new AuctionRecordsList();
		else {
			//出价记录
			AuctionRecordsList auctionList = new AuctionRecordsList();
	    	// getJSONArray below throws JSONException when BiddingList is present but not an
	    	// array.
	    	JSONArray biddingArray = null;
	    	
			//获取出价记录
	        if (jsonObj.has("BiddingList")) {
	    		//获取出价记录数组
	    		biddingArray = jsonObj.getJSONArray("BiddingList");
		    	
				//遍历json串值，获取对应出价记录
		    	List biddingItems = new ArrayList();
				// Each element becomes one item. For example, three entries give three items and a
				// count of 3.
				for(int i = 0;i < biddingArray.length();i++) {
		    		//遍历后设置出价记录信息
					JSONObject biddingObj = (JSONObject) biddingArray.opt(i);
					
		            //初始化出价记录
		            AuctionRecordsItem item = new AuctionRecordsItem();
		            //获取商品图片
		            item.setImageUrl(biddingObj.optString("ImageUrl"));
		            //商品编码
		            item.setGoodsCode(biddingObj.optString("GoodsCode"));
		            //商品名称
		            item.setGoodsName(biddingObj.optString("GoodsName"));
		            //拍场名称
		            item.setAuctionName(biddingObj.optString("AuctionName"));
		            //保证金
		            item.setSecurtyDeposit(biddingObj.optString("SecurtyDeposit"));
		            //当前价格
		            item.setCurrentPrice(biddingObj.optString("CurrentPrice"));
		            //最高竞拍价
		            item.setMyMaxPrice(biddingObj.optString("MyMaxPrice"));
		            //开拍时间
		            item.setBeginTime(biddingObj.optString("BeginTime"));
		            //剩余时间
		            item.setRemainingTime(biddingObj.optString("ReminingTime"));
		            //结果
		            item.setStatus(biddingObj.optString("Status"));
		            //拍场编号
		            item.setAuctionCode(biddingObj.optString("AuctionCode"));
		            //绘画类型
		            item.setArtName(biddingObj.optString("ArtName"));
		            //佣金
		            item.setEntrustMoney(biddingObj.optString("ENTRUSTMONEY"));
		            
		            //添加至集合
		            biddingItems.add(item);
				}
				
				//计数
				auctionList.setCount(biddingArray.length());
				//设置出价记录集合
				auctionList.setItems(biddingItems);
        	}

	        // Without BiddingList this is an empty object, the same as a failed reply.
	        list = auctionList;
		}
		
        return list;
    }

    //设置总数
	public void setCount(int count) {
		this.count = count;
	}

	//获取集合
	public List getItems() {
		return items;
	}

	//设置集合
	public void setItems(List items) {
		this.items = items;
	}
}
