/*
 * Reads the message count and cart count shown on badges from a JSON reply. Both stay null unless
 * errno is "0".
 */
package com.dravenex.zyyg.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class BadgeViewMsg extends Entity {

	/**
	 * Kept as strings; getString coerces a numeric JSON value to text.
	 */
	private String messageCount;
	private String cartCount;
	
	//解析角标消息数
    public static BadgeViewMsg parse(String jsonString) throws JSONException {
    	//获取json串对象
		JSONObject jsonObj = new JSONObject(jsonString);
		//获取提交状态
		String errno = jsonObj.getString("errno");
		
		//初始化角标信息
		BadgeViewMsg msg = new BadgeViewMsg();
        // The keys are read with getString, so a missing errno, MessageCount or CartCount throws
        // JSONException instead of defaulting.
        if (errno.equals("0")) {
            //获取消息数和购物车数
            msg.setMessageCount(jsonObj.getString("MessageCount"));
            msg.setCartCount(jsonObj.getString("CartCount"));
        }
		
    	return msg;
    }

    //获取消息的总数
	public String getMessageCount() {
		return messageCount;
	}

	//设置消息的总数
	public void setMessageCount(String messageCount) {
		this.messageCount = messageCount;
	}

	//获取购物车的总数
	public String getCartCount() {
		return cartCount;
	}

	//设置购物车的总数
	public void setCartCount(String cartCount) {
		this.cartCount = cartCount;
	}

}
