/*
 * Turns a JSON reply into a pay key and merchant id, but only when the reply's "errno" is "0". Any
 * other or missing errno yields null, so callers must check for null.
 */
package com.dravenex.zyyg.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class PayInfo  {
	
	private String payKey;
	private String merchantId;
	

	public static PayInfo parse(String str) throws JSONException{
		
		JSONObject jobj=new JSONObject(str);
		PayInfo payInfo=null;
		if(jobj.optString("errno").equals("0")){
			payInfo=new PayInfo();
			// optString gives an empty string rather than null when "PayKey" or "MerchantID" is
			// absent, so a success reply without them still yields a PayInfo.
			payInfo.setPayKey(jobj.optString("PayKey"));
			payInfo.setMerchantId(jobj.optString("MerchantID"));
		}
		return payInfo;
	}

	public String getPayKey() {
		return payKey;
	}

	public void setPayKey(String payKey) {
		this.payKey = payKey;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

}
